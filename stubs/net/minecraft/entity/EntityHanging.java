// Stand-in of the game's class net.minecraft.entity.EntityHanging: a picture or frame hung on the side of a block.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityHanging extends Entity
{
	/** x and z steps out of the support block, by direction 0 south, 1 west, 2 north, 3 east. */
	private static final int[][] FACING = {{0, 1}, {-1, 0}, {0, -1}, {1, 0}};

	public int field_82332_a;
	public int field_146063_b;
	public int field_146064_c;
	public int field_146062_d;

	public EntityHanging(World world)
	{
		super(world);
	}

	/** Hangs on the face of the support block that looks that way; the box is a thin square on it. */
	public void func_82328_a(int direction)
	{
		field_82332_a = direction;
		field_70177_z = direction * 90.0F;
		int[] facing = FACING[direction];
		double x = field_146063_b + 0.5D + facing[0] * 0.5D;
		double z = field_146062_d + 0.5D + facing[1] * 0.5D;
		double y = field_146064_c + 0.5D;
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		double halfX = facing[0] == 0 ? 0.5D : 0.03125D;
		double halfZ = facing[1] == 0 ? 0.5D : 0.03125D;
		field_70121_D.func_72324_b(x - halfX, y - 0.5D, z - halfZ, x + halfX, y + 0.5D, z + halfZ);
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
		nbt.func_74774_a("Direction", (byte)field_82332_a);
		nbt.func_74768_a("TileX", field_146063_b);
		nbt.func_74768_a("TileY", field_146064_c);
		nbt.func_74768_a("TileZ", field_146062_d);
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
		field_146063_b = nbt.func_74762_e("TileX");
		field_146064_c = nbt.func_74762_e("TileY");
		field_146062_d = nbt.func_74762_e("TileZ");
		func_82328_a(nbt.func_74771_c("Direction"));
	}
}
