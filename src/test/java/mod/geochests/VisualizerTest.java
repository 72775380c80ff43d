/*
 * Drives the geovisualizer and the chest renderer in a client world. Right-clicking a chest with
 * the visualizer switches a highlight on it and on the chainable chests in its cube; one chest at
 * a time is held in a static current visualization, which each test clears first. The highlight
 * follows setting changes, new chests and removal, and it widens the render box to the cube. The
 * render helper calls the renderer bound to the chest's class and reads back recorded model parts,
 * rotations, bound textures and GL state. The box's alpha is timed by Minecraft.clockAdvance,
 * which the tests move forward by hand.
 */
package mod.geochests;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.TreeSet;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/** The geovisualizer highlights a chest's reach, and the bound renderer draws the chest and its box. */
public class VisualizerTest
{
	private World world;

	@BeforeClass
	public static void load() throws Exception
	{
		Game.load();
	}

	@Before
	public void clientWorld()
	{
		// The current visualization is static, so without this a highlight from an earlier test
		// would carry over.
		GeoChestTileEntity.m_currentVisualization = null;
		world = Game.clientWorld();
	}

	@Test
	public void geovisualizerHighlightsOneChestAndItsChainAndTheRendererDrawsIt()
	{
		GeoChestTileEntity small = place(ModGeoChests.smallGeochest, 0, 64, 0, 0);
		// 1, 65, 3 lies inside the small chest's cube, which spans x -2 to 3, y 64 to 69 and z 0
		// to 6.
		GeoChestTileEntity inCube = place(ModGeoChests.tinyGeochest, 1, 65, 3, 0);
		GeoChestTileEntity other = place(ModGeoChests.tinyGeochest, 20, 64, 0, 0);

		assertTrue(click(small));
		assertLit(true, small, inCube);
		assertLit(false, other);
		assertSame(small, GeoChestTileEntity.getCurrentVisualization());

		// A full second is past the fade-in, so the box is at its full alpha of 0.25.
		Minecraft.clockAdvance += 1000;
		assertEquals(0.25F, render(small), 0.0F);
		// A highlighted chest binds its aligned texture; an unhighlighted one binds getTexture, as
		// the renderer test shows.
		assertEquals(Arrays.asList(block(small).getAlignedTexture()), Minecraft.func_71410_x().field_71446_o.bound);
		assertEquals(Arrays.asList(180.0F), GL11.rotations);

		// A second click on the highlighted chest switches it off and clears the current
		// visualization.
		click(small);
		assertLit(false, small, inCube, other);
		assertNull(GeoChestTileEntity.getCurrentVisualization());

		click(small);
		// Highlighting another chest takes the highlight from the first, so at most one cube is
		// lit.
		click(other);
		assertLit(false, small, inCube);
		assertLit(true, other);

		// On the server the click is taken but shows nothing.
		GeoChestTileEntity onServer = Game.place(Game.serverWorld(), new ItemStack(ModGeoChests.tinyGeochest), 0, 64, 0, 0);
		// The server accepts the click but neither lights the chest nor replaces the client's
		// current visualization.
		assertTrue(click(onServer));
		assertLit(false, onServer);
		assertSame(other, GeoChestTileEntity.getCurrentVisualization());
	}

	@Test
	public void highlightIsRefreshedWhenSettingsChangeAndChestsArePlaced()
	{
		GeoChestTileEntity small = place(ModGeoChests.smallGeochest, 0, 64, 0, 0);
		GeoChestTileEntity inCube = place(ModGeoChests.tinyGeochest, 1, 65, 3, 0);
		GeoChestTileEntity below = place(ModGeoChests.tinyGeochest, 0, 60, 1, 0);
		// Faces the small chest, so each lies in the other's cube.
		GeoChestTileEntity facing = place(ModGeoChests.tinyGeochest, 0, 64, 2, 180);
		click(small);
		assertLit(true, small, inCube, facing);
		assertLit(false, below);

		// A chest placed inside a lit cube lights at once.
		GeoChestTileEntity placed = place(ModGeoChests.tinyGeochest, -1, 64, 5, 0);
		assertLit(true, placed);

		inCube.setChainable(false);
		assertLit(false, inCube);
		assertLit(true, small, placed);
		inCube.setChainable(true);
		assertLit(true, inCube);

		// With dig-down the cube runs from y 60 up to, but not including, 65: below at y 60,
		// placed and facing at y 64 fall inside, while inCube at y 65 falls out.
		small.setDigDown(true);
		assertLit(true, small, below, placed, facing);
		assertLit(false, inCube);
		assertSame(small, GeoChestTileEntity.getCurrentVisualization());
	}

	@Test
	public void breakingOrBlowingUpTheHighlightedChestSwitchesItsHighlightOff()
	{
		GeoChestTileEntity small = place(ModGeoChests.smallGeochest, 0, 64, 0, 0);
		GeoChestTileEntity inCube = place(ModGeoChests.tinyGeochest, 1, 65, 3, 0);
		place(ModGeoChests.tinyGeochest, -1, 64, 5, 0);
		click(small);
		EntityPlayer breaker = Game.player(world, 0.5, 64, -3, 0, null);

		// A chest in the highlighted cube goes and the highlight stays; the highlighted chest
		// goes and takes its highlight along, also from a chest later put in its place.
		assertTrue(block(small).removedByPlayer(world, breaker, -1, 64, 5, true));
		// The call removes whatever stands at the given position, here the chest at -1, 64, 5, not
		// the highlighted one.
		assertNull(world.func_147438_o(-1, 64, 5));
		assertLit(true, small, inCube);
		assertSame(small, GeoChestTileEntity.getCurrentVisualization());

		block(small).removedByPlayer(world, breaker, 0, 64, 0, true);
		assertLit(false, inCube);
		// A chest placed where the highlighted one stood does not inherit its highlight.
		assertLit(false, place(ModGeoChests.smallGeochest, 0, 64, 0, 0));

		GeoChestTileEntity exploded = place(ModGeoChests.smallGeochest, 0, 70, 0, 0);
		GeoChestTileEntity chained = place(ModGeoChests.tinyGeochest, 0, 70, 1, 0);
		click(exploded);
		block(exploded).onBlockExploded(world, 0, 70, 0, new Explosion());
		assertLit(false, chained);
		assertNull(GeoChestTileEntity.getCurrentVisualization());
	}

	@Test
	public void renderBoxCoversTheCubePerFacingAndWithDigDown()
	{
		GeoChestTileEntity chest = place(ModGeoChests.smallGeochest, 0, 64, 0, 0);
		assertBox(chest, 0, 64, 0, 1, 65, 1);
		// Unhighlighted, the box is just the chest's own block and the render distance is 64
		// blocks, squared.
		assertEquals(64.0 * 64.0, chest.func_145833_n(), 0.0);

		click(chest);
		assertBox(chest, -2, 64, 0, 3, 69, 6);
		// Highlighted, the render distance grows to 1024 blocks, squared.
		assertEquals(1024.0 * 1024.0, chest.func_145833_n(), 0.0);
		chest.setDigDown(true);
		assertBox(chest, -2, 60, 0, 3, 65, 6);

		// Each quarter turn swings the cube round the chest: facing 1 reaches toward -x (25 to
		// 31), facing 2 toward -z (-5 to 1), facing 3 toward +x (90 to 96).
		click(chest = place(ModGeoChests.smallGeochest, 30, 64, 0, 90));
		assertBox(chest, 25, 64, -2, 31, 69, 3);
		click(chest = place(ModGeoChests.smallGeochest, 60, 64, 0, 180));
		assertBox(chest, 58, 64, -5, 63, 69, 1);
		click(chest = place(ModGeoChests.smallGeochest, 90, 64, 0, 270));
		assertBox(chest, 90, 64, -2, 96, 69, 3);
	}

	@Test
	public void rendererTurnsOpensAndTexturesTheChestAndLeavesTheGlStateAsFound()
	{
		float[] rotation = {180.0F, -90.0F, 0.0F, 90.0F};
		for (int facing = 0; facing < 4; facing++)
		{
			GeoChestTileEntity chest = place(ModGeoChests.mediumGeochest, facing * 20, 64, 0, facing * 90);
			render(chest);
			assertEquals(Arrays.asList(rotation[facing]), GL11.rotations);
		}

		// The chest's data carried by its item, placed again turned a quarter from its last swap.
		GeoChestTileEntity chest = place(ModGeoChests.mediumGeochest, 0, 80, 0, 0);
		NBTTagCompound data = new NBTTagCompound();
		chest.func_145841_b(data);
		ItemStack item = new ItemStack(ModGeoChests.mediumGeochest);
		item.field_77990_d = data;
		chest = Game.place(world, item, 0, 90, 0, 90);
		chest.lidAngle = 0.5F;
		chest.prevLidAngle = 0.3F;
		GL11.enabled.addAll(Arrays.asList(GL11.GL_CULL_FACE, GL11.GL_TEXTURE_2D, GL11.GL_LIGHTING));
		// Not highlighted, so no box part is drawn and render gives -1.
		assertEquals(-1.0F, render(chest), 0.0F);
		assertEquals(Arrays.asList(block(chest).getTexture()), Minecraft.func_71410_x().field_71446_o.bound);
		assertEquals(Arrays.asList(-90.0F), GL11.rotations);
		// With partial tick 0.5 the lid is 0.3 + (0.5 - 0.3) * 0.5 = 0.4, eased as 1 - 0.6^3 =
		// 0.784 of a right angle.
		float open = 1.0F - (float)Math.pow(1.0F - 0.4F, 3);
		assertEquals(-open * Math.PI / 2, (Float)ModelRenderer.rendered.get(0)[2], 1e-5);
		assertEquals(new HashSet<Integer>(Arrays.asList(GL11.GL_CULL_FACE, GL11.GL_TEXTURE_2D, GL11.GL_LIGHTING)), GL11.enabled);

		// The box is drawn with its own state, which the renderer undoes in both directions.
		click(chest);
		// The second run starts from the opposite state (blend and rescale-normal on, additive
		// blending, depth mask off), so the renderer must restore what it found in both
		// directions.
		for (int run = 0; run < 2; run++)
		{
			String before = glState();
			assertTrue(render(chest) >= 0.0F);
			assertEquals(before, glState());
			GL11.enabled.clear();
			GL11.enabled.addAll(Arrays.asList(GL11.GL_BLEND, GL12.GL_RESCALE_NORMAL));
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
			GL11.depthMask = false;
		}
	}

	@Test
	public void boxFadesInOverAQuarterSecondAndOutAfterSwitchingOff()
	{
		GeoChestTileEntity chest = place(ModGeoChests.largeGeochest, 0, 64, 0, 0);
		assertEquals(-1.0F, render(chest), 0.0F);

		click(chest);
		// The fade is linear over 250 ms up to 0.25: 0 at the click, 0.125 after 125 ms, and
		// capped at 0.25 after 325 ms.
		assertEquals(0.0F, render(chest), 0.02F);
		Minecraft.clockAdvance += 125;
		assertEquals(0.125F, render(chest), 0.02F);
		Minecraft.clockAdvance += 200;
		assertEquals(0.25F, render(chest), 0.0F);

		click(chest);
		assertEquals(0.25F, render(chest), 0.02F);
		Minecraft.clockAdvance += 200;
		// After switching off it fades at the same rate from 0.25: 0.05 after 200 ms, and the box
		// is gone after 260 ms.
		assertEquals(0.05F, render(chest), 0.02F);
		Minecraft.clockAdvance += 60;
		assertEquals(-1.0F, render(chest), 0.0F);
	}

	private GeoChestTileEntity place(Block chest, int x, int y, int z, float yaw)
	{
		return Game.place(world, new ItemStack(chest), x, y, z, yaw);
	}

	private static GeoChest block(GeoChestTileEntity chest)
	{
		return (GeoChest)chest.func_145838_q();
	}

	private static boolean click(GeoChestTileEntity chest)
	{
		World world = chest.field_145850_b;
		ItemStack visualizer = new ItemStack(ModGeoChests.geovisualizer);
		return block(chest).func_149727_a(world, chest.field_145851_c, chest.field_145848_d, chest.field_145849_e,
				Game.player(world, 0.5, 64, -3, 0, visualizer), 1, 0.5F, 0.5F, 0.5F);
	}

	private static void assertLit(boolean lit, GeoChestTileEntity... chests)
	{
		for (GeoChestTileEntity chest : chests)
		{
			assertEquals(lit, chest.isVisualizationOn());
		}
	}

	private static void assertBox(GeoChestTileEntity chest, double... bounds)
	{
		AxisAlignedBB box = chest.getRenderBoundingBox();
		double[] found = {box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f};
		assertArrayEquals(bounds, found, 0.0);
	}

	/** Renders the chest through the renderer bound to its class; gives the box's alpha, or -1 without a box. */
	private static float render(GeoChestTileEntity chest)
	{
		ModelRenderer.rendered.clear();
		GL11.rotations.clear();
		Minecraft.func_71410_x().field_71446_o.bound.clear();
		// Partial tick 0.5 is what the lid easing in the renderer test works from.
		ClientRegistry.getRenderer(chest.getClass()).func_147500_a(chest, 0.0, 0.0, 0.0, 0.5F);
		float alpha = -1.0F;
		for (Object[] part : ModelRenderer.rendered)
		{
			float[] color = (float[])part[3];
			// Magenta parts are the box; if several are drawn, the last one's alpha is returned.
			if (color[0] == 1.0F && color[1] == 0.0F && color[2] == 1.0F)
			{
				alpha = color[3];
			}
		}
		return alpha;
	}

	private static String glState()
	{
		// The TreeSet sorts the enabled capabilities, so the comparison does not depend on set
		// order.
		return new TreeSet<Integer>(GL11.enabled) + " " + GL11.matrixDepth + " " + Arrays.toString(GL11.color) + " " + GL11.depthMask + " " + GL11.blendSrc + "/" + GL11.blendDst;
	}
}
