/*
 * Checks that a tiny chest saves every layer, its options and its facing, loads back to the very
 * same compound, and rebuilds that compound from its description packet. It also checks that a
 * compound in the older layout, with one entry per tag type for a slot, loads into the current
 * fields. Helpers build these compounds by hand.
 */
package mod.geochests;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

import org.junit.BeforeClass;
import org.junit.Test;

/** A chest's saved data, the older long-key layout, and the description packet. */
public class ChestDataTest
{
	private static final int STONE = Block.func_149682_b(Blocks.field_150348_b), CHEST = Block.func_149682_b(Blocks.field_150486_ae);

	@BeforeClass
	public static void load() throws Exception
	{
		Game.load();
	}

	@Test
	public void savedDataAndTheDescriptionPacketCarryEveryLayerWithRunsCodedOnce()
	{
		// A tiny chest facing 1: stone in slots 0 to 2, stone 1 in slots 3 and 5, a named chest with data in slot 7 of layer 2.
		GeoChestTileEntity chest = Game.place(Game.serverWorld(), new ItemStack(ModGeoChests.tinyGeochest), 0, 64, 0, 90.0F);
		// Called first so the layers exist before any cell is filled.
		chest.getInventories();
		for (int slot = 0; slot < 6; slot++)
		{
			if (slot != 4)
			{
				// The arguments are column, row, layer, block id, metadata, item and tile data;
				// skipping slot 4 leaves a gap between slots 3 and 5.
				chest.putInInventory(slot % 3, slot / 3, 0, STONE, slot / 3, new ItemStack(Blocks.field_150348_b, 1, slot / 3), null);
			}
		}
		NBTTagCompound data = new NBTTagCompound();
		data.func_74778_a("Text", "note");
		// Column 1, row 2 of a 3-wide chest is slot 1 + 2 * 3 = 7.
		chest.putInInventory(1, 2, 2, CHEST, 3, new ItemStack(Blocks.field_150486_ae).func_151001_c("Box"), data);
		chest.getInventories().get(0).setEntitiesNBT(new ArrayList<String>(Arrays.asList("some.Mob")), new ArrayList<NBTTagCompound>(Arrays.asList(data)));
		chest.setName("Store");
		chest.setDigDown(true);
		chest.setChainable(false);

		NBTTagCompound saved = save(chest);
		// In the first layer's cell list, slots 0 to 2 share block and metadata, so one entry with
		// R of 2 stands for them. Slot 3 differs and has no R. Slot 5 follows the empty slot 4, so
		// its entry carries s = 5.
		NBTTagList layer = saved.func_150295_c("i", 10).func_150305_b(0).func_150295_c("j", 10);
		assertEquals(3, layer.func_74745_c());
		assertEquals(2, layer.func_150305_b(0).func_74765_d("R"));
		assertFalse(layer.func_150305_b(1).func_74764_b("R"));
		assertEquals(5, layer.func_150305_b(2).func_74771_c("s"));

		GeoChestTileEntity loaded = new GeoChestTileEntity();
		loaded.func_145839_a((NBTTagCompound)saved.func_74737_b());
		// Comparing whole compounds makes any field dropped on load or save fail here.
		assertEquals(saved, save(loaded));
		// Column 2, row 0 is slot 2, the end of the run, so the run was expanded back into its
		// cells.
		assertEquals(STONE, loaded.getBlockIDFromInventory(2, 0, 0));
		assertEquals(1, loaded.getMetadataFromInventory(2, 1, 0));
		assertEquals("Box", loaded.getInventories().get(2).func_70301_a(7).func_82833_r());
		assertEquals(data, loaded.getNBTFromInventory(1, 2, 2));
		assertEquals(Arrays.asList(data), loaded.getInventories().get(0).getEntitiesNBT());
		assertEquals("Store", loaded.getName());
		assertTrue(loaded.getDigDown());
		assertFalse(loaded.getChainable());
		// Placing at yaw 90 gives facing 1.
		assertEquals(1, loaded.getCurrentDirection());

		GeoChestTileEntity client = new GeoChestTileEntity();
		// A fresh chest given the packet from func_145844_m must end up with the same saved data
		// as one loaded from disk.
		client.onDataPacket(null, (S35PacketUpdateTileEntity)chest.func_145844_m());
		assertEquals(saved, save(client));

		// a layer's own list form keeps each cell's block and metadata too
		GeoChestInventory copy = new GeoChestTileEntity(3).getInventories().get(0);
		// The layer's own save and load are used without the chest, into a fresh layer of a size-3
		// chest.
		copy.loadInventoryFromNBT(chest.getInventories().get(0).saveInventoryToNBT());
		assertEquals(STONE, copy.getBlockIDInSlot(5));
		assertEquals(1, copy.getMetadataInSlot(5));
	}

	@Test
	public void theOlderLongKeyLayoutLoads()
	{
		NBTTagCompound old = new NBTTagCompound();
		old.func_74774_a("GeoChestSize", (byte)5);
		old.func_74778_a("Name", "Old");
		old.func_74774_a("SwapDir", (byte)1);
		old.func_74757_a("DigUp", true);
		old.func_74757_a("Chainable", false);
		// Slot 6 of layer 0: block, item and tile entity data, one entry each.
		NBTTagCompound block = entry(new NBTTagCompound(), 0);
		block.func_74768_a("BlockID", CHEST);
		block.func_74774_a("Metadata", (byte)3);
		NBTTagCompound data = entry(new NBTTagCompound(), 2);
		data.func_74778_a("Text", "note");
		NBTTagCompound layer = new NBTTagCompound();
		layer.func_74782_a("Items", list(block, entry(new ItemStack(Blocks.field_150486_ae, 1, 3).func_77955_b(new NBTTagCompound()), 1), data));
		old.func_74782_a("Inventories", list(layer));

		GeoChestTileEntity chest = new GeoChestTileEntity();
		chest.func_145839_a(old);
		assertEquals(5, chest.getSize());
		assertEquals("Old", chest.getName());
		assertEquals(1, chest.getCurrentDirection());
		// The old compound has no redstone entry, and that option is expected to read as true;
		// DigUp is expected to come back through getDigDown.
		assertArrayEquals(new boolean[] {true, false, true}, new boolean[] {chest.getDigDown(), chest.getChainable(), chest.getRedstoneTriggerable()});
		// In a 5-wide chest, column 1, row 1 is slot 1 + 1 * 5 = 6, the slot that every entry
		// names.
		assertEquals(CHEST, chest.getBlockIDFromInventory(1, 1, 0));
		assertEquals(3, chest.getMetadataFromInventory(1, 1, 0));
		assertSame(Item.func_150898_a(Blocks.field_150486_ae), chest.getInventories().get(0).func_70301_a(6).func_77973_b());
		assertEquals("note", chest.getNBTFromInventory(1, 1, 0).func_74779_i("Text"));
	}

	private static NBTTagCompound save(GeoChestTileEntity chest)
	{
		NBTTagCompound saved = new NBTTagCompound();
		chest.func_145841_b(saved);
		return saved;
	}

	/**
	 * Every entry here names slot 6; the type number decides which part of the cell the entry
	 * fills.
	 */
	private static NBTTagCompound entry(NBTTagCompound tag, int type)
	{
		tag.func_74774_a("GeochestSlot", (byte)6);
		tag.func_74774_a("GeochestTagType", (byte)type);
		return tag;
	}

	private static NBTTagList list(NBTBase... tags)
	{
		NBTTagList list = new NBTTagList();
		for (NBTBase tag : tags)
		{
			list.func_74742_a(tag);
		}
		return list;
	}
}
