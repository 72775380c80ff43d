// Stand-in of the game's class net.minecraft.tileentity.TileEntity: a block's data, with the name registry saved as "id".
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class TileEntity
{
	private static final Map<Class, String> classToName = new HashMap<Class, String>();

	public World field_145850_b;
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;
	public int field_145847_g = -1;
	public Block field_145854_h;

	public static void func_145826_a(Class tileEntityClass, String name)
	{
		// The game also maps name to class and throws on a name used twice; this stub does
		// neither.
		classToName.put(tileEntityClass, name);
	}

	public void func_145839_a(NBTTagCompound nbt)
	{
		field_145851_c = nbt.func_74762_e("x");
		field_145848_d = nbt.func_74762_e("y");
		field_145849_e = nbt.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound nbt)
	{
		String name = classToName.get(getClass());
		if (name == null)
		{
			throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		}
		nbt.func_74778_a("id", name);
		nbt.func_74768_a("x", field_145851_c);
		nbt.func_74768_a("y", field_145848_d);
		nbt.func_74768_a("z", field_145849_e);
	}

	public void func_145845_h()
	{
	}

	public boolean func_145842_c(int eventId, int eventParam)
	{
		return false;
	}

	/**
	 * The game marks the tile entity invalid here; this stub does nothing.
	 */
	public void func_145843_s()
	{
	}

	public void func_145836_u()
	{
		field_145854_h = null;
		field_145847_g = -1;
	}

	public Packet func_145844_m()
	{
		return null;
	}

	public double func_145833_n()
	{
		return 4096.0D;
	}

	public boolean func_145830_o()
	{
		return field_145850_b != null;
	}

	public void func_145834_a(World world)
	{
		field_145850_b = world;
	}

	public int func_145832_p()
	{
		if (field_145847_g == -1)
		{
			field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		}
		return field_145847_g;
	}

	public Block func_145838_q()
	{
		if (field_145854_h == null)
		{
			field_145854_h = field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e);
		}
		return field_145854_h;
	}

	public void func_70296_d()
	{
		if (field_145850_b != null)
		{
			field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
			field_145850_b.func_147476_b(field_145851_c, field_145848_d, field_145849_e, this);
		}
	}

	/** Forge: the client receives the tile entity's description packet. */
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet)
	{
	}

	/** Forge: the box outside which the renderer may skip this tile entity. */
	public AxisAlignedBB getRenderBoundingBox()
	{
		// Always the one-block box here; Forge's default takes the block's collision box or an
		// unbounded box.
		return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
	}
}
