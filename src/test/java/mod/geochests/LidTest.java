package mod.geochests;

import static org.junit.Assert.*;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** Users open and close the lid through the block event, the lid sounds, the chest gives off portal particles. */
public class LidTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		Game.load();
	}

	@Test
	public void lidOpensAndClosesWithSoundsAndTheChestSpawnsPortalParticles()
	{
		World world = Game.clientWorld();
		GeoChestTileEntity chest = Game.place(world, new ItemStack(ModGeoChests.smallGeochest), 3, 64, 7, 0);

		chest.openChest();
		chest.openChest();
		assertEquals(2, chest.numUsingPlayers);
		tick(chest, 12);
		assertEquals(1.0F, chest.lidAngle, 0.0F);
		chest.closeChest();
		tick(chest, 1);
		assertEquals(1.0F, chest.lidAngle, 0.0F);
		chest.closeChest();
		assertEquals(0, chest.numUsingPlayers);
		tick(chest, 12);
		assertEquals(0.0F, chest.lidAngle, 0.0F);
		assertArrayEquals(new String[] {"random.chestopen 3.5 64.5 7.5", "random.chestclosed 3.5 64.5 7.5"}, world.playedSounds.toArray());

		chest.func_145838_q().func_149734_b(world, 3, 64, 7, new Random(5));
		assertEquals(3, world.spawnedParticles.size());
		for (String particle : world.spawnedParticles)
		{
			String[] at = particle.split(" ");
			assertEquals("portal", at[0]);
			assertEquals(0.25, Math.abs(Double.parseDouble(at[1]) - 3.5), 0.0);
			assertEquals(64.5, Double.parseDouble(at[2]), 0.5);
			assertEquals(0.25, Math.abs(Double.parseDouble(at[3]) - 7.5), 0.0);
		}
	}

	@Test
	public void lidMovesATenthATickAndSoundsOnlyAtItsThresholds()
	{
		World world = Game.clientWorld();
		GeoChestTileEntity chest = Game.place(world, new ItemStack(ModGeoChests.tinyGeochest), 0, 64, 0, 0);

		// The block event alone sets the users count; other events are not the chest's.
		world.func_147452_c(0, 64, 0, chest.func_145838_q(), 1, 1);
		assertEquals(1, chest.numUsingPlayers);
		assertFalse(chest.func_145842_c(2, 5));
		assertEquals(1, chest.numUsingPlayers);

		// Opened to 0.3 and closed again: under half open, so no closing sound; reopened before
		// it shut, so no second opening sound.
		tick(chest, 3);
		assertEquals(0.3F, chest.lidAngle, 1e-6F);
		assertEquals(0.2F, chest.prevLidAngle, 1e-6F);
		chest.closeChest();
		tick(chest, 1);
		chest.openChest();
		tick(chest, 1);
		assertEquals(1, world.playedSounds.size());

		// Closing from 0.6: the sound comes on the tick the lid passes below 0.5, not before.
		tick(chest, 3);
		chest.closeChest();
		while (world.playedSounds.size() == 1)
		{
			assertTrue(chest.lidAngle >= 0.5F);
			tick(chest, 1);
		}
		assertTrue(chest.prevLidAngle >= 0.5F && chest.lidAngle < 0.5F);
		assertTrue(world.playedSounds.get(1).startsWith("random.chestclosed "));
		tick(chest, 10);
		assertEquals(0.0F, chest.lidAngle, 0.0F);
		assertEquals(2, world.playedSounds.size());
	}

	private static void tick(GeoChestTileEntity chest, int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			chest.func_145845_h();
		}
	}
}
