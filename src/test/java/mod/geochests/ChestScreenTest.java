/*
 * Runs a client copy and a server copy of the same small chest side by side, with the screen's
 * packets routed to the server player's connection, so each test can act on the screen and then
 * check both chests. Helpers find buttons by id through the screen's button list, click inside or
 * outside the name field, and type letters. The tests cover paging layers and swapping, the
 * options panel, renaming, and opening with a block above.
 */
package mod.geochests;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Right click on the client opens the chest screen; what it shows, and what it sends to the server chest. */
public class ChestScreenTest
{
	/**
	 * One shared client instance; worlds() clears its screen before each test so no screen carries
	 * over.
	 */
	private static final Minecraft MC = Minecraft.func_71410_x();
	private WorldServer server;
	private WorldClient client;
	private GeoChestTileEntity serverChest;
	private GeoChestTileEntity clientChest;
	private EntityPlayerMP serverPlayer;
	private EntityPlayerMP clientPlayer;
	private GeoChestGui gui;

	@BeforeClass
	public static void load() throws Exception
	{
		Game.load();
	}

	/** The same small chest, facing north, at 0, 64, 0 in a server world and in the client's world. */
	@Before
	public void worlds()
	{
		MC.func_147108_a(null);
		server = Game.serverWorld();
		client = Game.clientWorld();
		serverChest = Game.place(server, new ItemStack(ModGeoChests.smallGeochest), 0, 64, 0, 0.0F);
		clientChest = Game.place(client, new ItemStack(ModGeoChests.smallGeochest), 0, 64, 0, 0.0F);
		serverPlayer = Game.player(server, 0.5, 64, -2.5, 0.0F, null);
		clientPlayer = Game.player(client, 0.5, 64, -2.5, 0.0F, null);
		// Packets the client screen sends go through this connection, which is how they reach the
		// server chest.
		MC.serverConnection = serverPlayer.field_71135_a;
		// layer 1 holds sand in every cell, layer 2 wool (the layers are made on first use)
		clientChest.getInventories();
		// Only the client chest gets filled; the server chest's layers are just made here, empty.
		serverChest.getInventories();
		for (int slot = 0; slot < 25; slot++)
		{
			clientChest.putInInventory(slot % 5, slot / 5, 0, 12, 0, new ItemStack(Blocks.field_150354_m, 1, 0), null);
			clientChest.putInInventory(slot % 5, slot / 5, 1, 35, 0, new ItemStack(Blocks.field_150325_L, 1, 0), null);
		}
	}

	private boolean rightClick(World world, EntityPlayerMP player)
	{
		// Side 1 with the hit point in the middle of the block; the same call opens the screen on
		// the client and a container on the server.
		return ModGeoChests.smallGeochest.func_149727_a(world, 0, 64, 0, player, 1, 0.5F, 0.5F, 0.5F);
	}

	private void open()
	{
		assertTrue(rightClick(client, clientPlayer));
		gui = (GeoChestGui)MC.field_71462_r;
	}

	private GuiButton button(int id) throws Exception
	{
		// The button list is read by reflection because it cannot be reached directly from here.
		Field list = GuiScreen.class.getDeclaredField("field_146292_n");
		list.setAccessible(true);
		for (Object button : (List)list.get(gui))
		{
			if (((GuiButton)button).field_146127_k == id)
			{
				return (GuiButton)button;
			}
		}
		return null;
	}

	private void click(int id) throws Exception
	{
		// Clicks one pixel inside the button's top-left corner with the left mouse button.
		gui.func_73864_a(button(id).field_146128_h + 1, button(id).field_146129_i + 1, 0);
	}

	private Item shownInSlot(int slot)
	{
		return ((Slot)gui.field_147002_h.field_75151_b.get(slot)).func_75211_c().func_77973_b();
	}

	/** Clicks the name field, which sits at 12, 104 of the screen's panel (54 x 14 for a small chest). */
	private void clickNameField(boolean inside)
	{
		// The panel is centred, with its left edge at half the spare width and its top at half the
		// spare height.
		int left = (gui.field_146294_l - ModGeoChests.smallGeochest.getGuiWidth()) / 2;
		int top = (gui.field_146295_m - ModGeoChests.smallGeochest.getGuiHeight()) / 2;
		// The inside click lands one pixel into the field at 12, 104. The outside click lands at
		// 80, 4, right of the field's edge at 12 + 54 = 66.
		gui.func_73864_a(inside ? left + 13 : left + 80, inside ? top + 105 : top + 4, 0);
	}

	private void type(String text)
	{
		for (char letter : text.toCharArray())
		{
			gui.func_73869_a(letter, 0);
		}
	}

	@Test
	public void rightClickOpensTheScreenWhoseButtonsSwitchLayersAndSwapTheServerChest() throws Exception
	{
		open();
		// Slot 0 belongs to the first layer of the client chest.
		assertSame(clientChest.getInventories().get(0), ((Slot)gui.field_147002_h.field_75151_b.get(0)).field_75224_c);
		// A small chest is 5 wide, so it has 5 * 5 = 25 slots.
		assertEquals(25, gui.field_147002_h.field_75151_b.size());
		assertSame(Item.func_150898_a(Blocks.field_150354_m), shownInSlot(0));
		assertSame(Item.func_150898_a(Blocks.field_150354_m), shownInSlot(24));

		// Button 1 shows the second layer and button 0 the first again; SetLayer replaces the
		// slots in place.
		click(1);
		assertSame(Item.func_150898_a(Blocks.field_150325_L), shownInSlot(0));
		assertSame(Item.func_150898_a(Blocks.field_150325_L), shownInSlot(24));
		click(0);
		assertSame(Item.func_150898_a(Blocks.field_150354_m), shownInSlot(12));

		// the swap button sends swap all: the wool in front goes in, the chest's gravel comes out
		// (facing north, 0, 64, 1 is cell 2, 4 of the first layer and 0, 64, 2 is cell 2, 3)
		serverChest.putInInventory(2, 3, 0, 13, 0, new ItemStack(Blocks.field_150351_n, 1, 0), null);
		server.func_147465_d(0, 64, 1, Blocks.field_150325_L, 0, 2);
		click(GeoChestGui.SWAP_ALL_BUTTON);
		assertSame(Blocks.field_150350_a, server.func_147439_a(0, 64, 1));
		// Cell 2, 4 of layer 0 now holds id 35, the block that stood at 0, 64, 1.
		assertEquals(35, serverChest.getBlockIDFromInventory(2, 4, 0));
		assertSame(Blocks.field_150351_n, server.func_147439_a(0, 64, 2));
		assertSame(gui, MC.field_71462_r);
	}

	@Test
	public void optionsPanelShowsItsButtonsWithLabelsAndEachFlipsItsOptionOnBothChests() throws Exception
	{
		open();
		int[] ids = {GeoChestGui.DIG_DOWN_BUTTON, GeoChestGui.REDSTONE_TRIGGERABLE_BUTTON, GeoChestGui.ORIENTATION_LOCKED_BUTTON, GeoChestGui.CHAINABLE_BUTTON};
		String[] labels = {"Swap Down", "Swap on Trigger", "Lock Orientation", "Chestception"};
		GuiButton options = button(GeoChestGui.OPTIONS_BUTTON);
		assertEquals("+", options.field_146126_j);
		for (int id : ids)
		{
			assertFalse(button(id).field_146125_m);
		}
		click(GeoChestGui.OPTIONS_BUTTON);
		assertEquals("-", options.field_146126_j);
		// each option's state, on or off, is one 25 x 20 row of the panel
		gui.rectangles.clear();
		gui.func_73863_a(0, 0, 0.0F);
		int states = 0;
		for (int[] rectangle : gui.rectangles)
		{
			states += rectangle[4] == 25 && rectangle[5] == 20 ? 1 : 0;
		}
		assertEquals(4, states);

		List<String> drawn = MC.field_71466_p.drawn;
		for (int n = 0; n < 4; n++)
		{
			GuiButton option = button(ids[n]);
			assertTrue(option.field_146125_m && option.field_146124_l);
			drawn.clear();
			// Hovering at 24, 17 inside the button should draw its label exactly once; the
			// recorded strings put @ after the text.
			gui.func_73863_a(option.field_146128_h + 24, option.field_146129_i + 17, 0.0F);
			int label = 0;
			for (String text : drawn)
			{
				label += text.startsWith(labels[n] + "@") ? 1 : 0;
				for (String other : labels)
				{
					assertTrue(other.equals(labels[n]) || !text.startsWith(other + "@"));
				}
			}
			assertEquals(labels[n], 1, label);

			boolean[] before = settings(clientChest);
			click(ids[n]);
			boolean[] after = settings(clientChest);
			for (int o = 0; o < 4; o++)
			{
				// Only option n flips; the other three keep their state.
				assertEquals(o == n, before[o] != after[o]);
			}
			// The server chest matches, so the toggle reached it.
			assertArrayEquals(after, settings(serverChest));
		}
		drawn.clear();
		gui.func_73863_a(0, 0, 0.0F);
		// With the mouse away from every option, no label is drawn.
		assertEquals(-1, String.join(" ", drawn).indexOf("Swap Down@"));

		click(GeoChestGui.OPTIONS_BUTTON);
		assertEquals("+", options.field_146126_j);
		boolean[] closed = settings(clientChest);
		GuiButton hidden = button(GeoChestGui.CHAINABLE_BUTTON);
		// Closing the panel hides and disables the options, so the click below changes nothing on
		// either chest and hovering draws no label.
		assertFalse(hidden.field_146125_m || hidden.field_146124_l);
		gui.func_73864_a(hidden.field_146128_h + 1, hidden.field_146129_i + 1, 0);
		drawn.clear();
		gui.func_73863_a(hidden.field_146128_h + 1, hidden.field_146129_i + 1, 0.0F);
		assertArrayEquals(closed, settings(clientChest));
		assertArrayEquals(closed, settings(serverChest));
		assertEquals(-1, String.join(" ", drawn).indexOf("Chestception@"));
	}

	private static boolean[] settings(GeoChestTileEntity chest)
	{
		return new boolean[] {chest.getDigDown(), chest.getRedstoneTriggerable(), chest.getOrientationLocked(), chest.getChainable()};
	}

	@Test
	public void theNameFieldRenamesLetterByLetterAndSendsTheNameOnceWhenLeft()
	{
		open();
		type("Ab");
		// Typing before the field has focus leaves the name empty.
		assertEquals("", clientChest.getName());
		clickNameField(true);
		String typed = "Cellar77";
		for (int n = 1; n <= typed.length(); n++)
		{
			type(typed.substring(n - 1, n));
			// The client name updates with each letter but stops at 7 characters, so Cellar77 ends
			// as Cellar7.
			assertEquals(typed.substring(0, Math.min(n, 7)), clientChest.getName());
		}
		// The server keeps the old name until the field is left.
		assertEquals("", serverChest.getName());
		// the screen laid out again on a resize still sends the name typed before it
		gui.func_146280_a(MC, gui.field_146294_l, gui.field_146295_m);
		clickNameField(true);
		gui.func_73869_a('\r', 28);
		assertEquals("Cellar7", serverChest.getName());

		// unchanged: neither Enter nor a click elsewhere sends it again
		serverChest.setName("Other");
		clickNameField(true);
		gui.func_73869_a('\r', 28);
		clickNameField(true);
		clickNameField(false);
		assertEquals("Other", serverChest.getName());

		clickNameField(true);
		// Backspace drops the 7. Clicking inside again keeps focus and sends nothing; clicking
		// outside sends Cellar.
		gui.func_73869_a('\b', 14);
		clickNameField(true);
		assertEquals("Other", serverChest.getName());
		clickNameField(false);
		assertEquals("Cellar", serverChest.getName());

		clickNameField(true);
		type("X");
		// Escape, character 27 with key 1, sends the new name and closes the screen.
		gui.func_73869_a((char)27, 1);
		assertEquals("CellarX", serverChest.getName());
		assertNull(MC.field_71462_r);
	}

	@Test
	public void aSolidBlockAboveOpensNothingAndTheServerOpensAContainer()
	{
		// With a solid block above, the click is still handled and returns true, yet no screen
		// opens.
		client.func_147465_d(0, 65, 0, Blocks.field_150348_b, 0, 2);
		assertTrue(rightClick(client, clientPlayer));
		assertNull(MC.field_71462_r);
		client.func_147465_d(0, 65, 0, Blocks.field_150478_aa, 0, 2);
		open();
		assertNotNull(gui);

		MC.func_147108_a(null);
		// On the server no screen opens; instead the player's open container shows the server
		// chest's first layer.
		assertTrue(rightClick(server, serverPlayer));
		assertNull(MC.field_71462_r);
		GeoChestContainer container = (GeoChestContainer)serverPlayer.field_71070_bA;
		assertSame(serverChest.getInventories().get(0), ((Slot)container.field_75151_b.get(0)).field_75224_c);
	}
}
