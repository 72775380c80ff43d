// Stand-in of the game's class net.minecraft.entity.Entity: a thing in the world with a position, motion, facing and box.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class Entity
{
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;

	public Entity(World world)
	{
		this.field_70170_p = world;
	}

	/** Also puts the box, field_70130_N wide and field_70131_O high, around the new position. */
	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		double half = field_70130_N / 2.0F;
		field_70121_D.func_72324_b(x - half, y, z - half, x + half, y + field_70131_O, z + half);
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x;
		double dy = field_70163_u - y;
		double dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean func_70093_af()
	{
		// Always false here; the game reads a sneaking flag from the entity's synced data.
		return false;
	}

	public void func_70109_d(NBTTagCompound nbt)
	{
		// The game stores position, motion and rotation as Pos, Motion and Rotation lists, with
		// more state; these single keys differ.
		nbt.func_74780_a("PosX", field_70165_t);
		nbt.func_74780_a("PosY", field_70163_u);
		nbt.func_74780_a("PosZ", field_70161_v);
		nbt.func_74780_a("MotionX", field_70159_w);
		nbt.func_74780_a("MotionY", field_70181_x);
		nbt.func_74780_a("MotionZ", field_70179_y);
		nbt.func_74776_a("Yaw", field_70177_z);
		nbt.func_74776_a("Pitch", field_70125_A);
		func_70014_b(nbt);
	}

	public void func_70020_e(NBTTagCompound nbt)
	{
		field_70159_w = nbt.func_74769_h("MotionX");
		field_70181_x = nbt.func_74769_h("MotionY");
		field_70179_y = nbt.func_74769_h("MotionZ");
		func_70080_a(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"), nbt.func_74760_g("Yaw"), nbt.func_74760_g("Pitch"));
		func_70037_a(nbt);
	}

	protected void func_70014_b(NBTTagCompound nbt)
	{
	}

	protected void func_70037_a(NBTTagCompound nbt)
	{
	}
}
