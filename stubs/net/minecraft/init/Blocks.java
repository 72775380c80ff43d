// Stand-in of the game's class net.minecraft.init.Blocks: the vanilla blocks the mod names, under their vanilla ids.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/** Each block is its own class, as in the game, so per-class custom data tells them apart. */
public class Blocks
{
	public static final Block field_150350_a = add(0, new Block(Material.field_151579_a) {}, false);	// air
	public static final Block field_150348_b = add(1, new Block(Material.field_151576_e) {}, true);	// stone
	public static final Block field_150349_c = add(2, new Block(Material.field_151577_b) {}, true);	// grass
	public static final Block field_150345_g = add(6, new Block(Material.field_151585_k) {}, true);	// sapling
	public static final Block field_150357_h = add(7, new Block(Material.field_151576_e) {}, true);	// bedrock
	public static final Block field_150358_i = add(8, new Block(Material.field_151586_h) {}, false);	// flowing_water
	public static final Block field_150355_j = add(9, new Block(Material.field_151586_h) {}, false);	// water
	public static final Block field_150356_k = add(10, new Block(Material.field_151587_i) {}, false);	// flowing_lava
	public static final Block field_150353_l = add(11, new Block(Material.field_151587_i) {}, false);	// lava
	public static final Block field_150354_m = add(12, new Block(Material.field_151576_e) {}, true);	// sand
	public static final Block field_150351_n = add(13, new Block(Material.field_151576_e) {}, true);	// gravel
	public static final Block field_150364_r = add(17, new Block(Material.field_151575_d) {}, true);	// log
	public static final Block field_150367_z = add(23, new Block(Material.field_151576_e) {}, true);	// dispenser
	public static final Block field_150324_C = add(26, new BlockBed(), false);	// bed
	public static final Block field_150318_D = add(27, new Block(Material.field_151594_q) {}, true);	// golden_rail
	public static final Block field_150319_E = add(28, new Block(Material.field_151594_q) {}, true);	// detector_rail
	public static final Block field_150320_F = add(29, new Block(Material.field_151576_e) {}, true);	// sticky_piston
	public static final Block field_150329_H = add(31, new Block(Material.field_151585_k) {}, true);	// tallgrass
	public static final Block field_150330_I = add(32, new Block(Material.field_151585_k) {}, true);	// deadbush
	public static final Block field_150331_J = add(33, new Block(Material.field_151576_e) {}, true);	// piston
	public static final Block field_150325_L = add(35, new Block(Material.field_151580_n) {}, true);	// wool
	public static final Block field_150326_M = add(36, new Block(Material.field_151576_e) {}, false);	// piston_extension
	public static final Block field_150327_N = add(37, new Block(Material.field_151585_k) {}, true);	// yellow_flower
	public static final Block field_150328_O = add(38, new Block(Material.field_151585_k) {}, true);	// red_flower
	public static final Block field_150338_P = add(39, new Block(Material.field_151585_k) {}, true);	// brown_mushroom
	public static final Block field_150337_Q = add(40, new Block(Material.field_151585_k) {}, true);	// red_mushroom
	public static final Block field_150478_aa = add(50, new Block(Material.field_151594_q) {}, true);	// torch
	public static final Block field_150480_ab = add(51, new Block(Material.field_151594_q) {}, false);	// fire
	public static final Block field_150476_ad = add(53, new Block(Material.field_151575_d) {}, true);	// oak_stairs
	public static final Block field_150486_ae = add(54, new Block(Material.field_151575_d) {}, true);	// chest
	public static final Block field_150488_af = add(55, new Block(Material.field_151594_q) {}, false);	// redstone_wire
	public static final Block field_150464_aj = add(59, new Block(Material.field_151585_k) {}, false);	// wheat
	public static final Block field_150460_al = add(61, new Block(Material.field_151576_e) {}, true);	// furnace
	public static final Block field_150470_am = add(62, new Block(Material.field_151576_e) {}, true);	// lit_furnace
	public static final Block field_150472_an = add(63, new Block(Material.field_151575_d) {}, false);	// standing_sign
	public static final Block field_150466_ao = add(64, new Block(Material.field_151575_d) {}, false);	// wooden_door
	public static final Block field_150468_ap = add(65, new Block(Material.field_151594_q) {}, true);	// ladder
	public static final Block field_150448_aq = add(66, new Block(Material.field_151594_q) {}, true);	// rail
	public static final Block field_150446_ar = add(67, new Block(Material.field_151576_e) {}, true);	// stone_stairs
	public static final Block field_150444_as = add(68, new Block(Material.field_151575_d) {}, false);	// wall_sign
	public static final Block field_150442_at = add(69, new Block(Material.field_151594_q) {}, true);	// lever
	public static final Block field_150456_au = add(70, new Block(Material.field_151576_e) {}, true);	// stone_pressure_plate
	public static final Block field_150454_av = add(71, new Block(Material.field_151576_e) {}, false);	// iron_door
	public static final Block field_150452_aw = add(72, new Block(Material.field_151575_d) {}, true);	// wooden_pressure_plate
	public static final Block field_150437_az = add(75, new Block(Material.field_151594_q) {}, true);	// unlit_redstone_torch
	public static final Block field_150429_aA = add(76, new Block(Material.field_151594_q) {}, true);	// redstone_torch
	public static final Block field_150430_aB = add(77, new Block(Material.field_151594_q) {}, true);	// stone_button
	public static final Block field_150433_aE = add(80, new Block(Material.field_151576_e) {}, true);	// snow
	public static final Block field_150434_aF = add(81, new Block(Material.field_151585_k) {}, true);	// cactus
	public static final Block field_150436_aH = add(83, new Block(Material.field_151585_k) {}, false);	// reeds
	public static final Block field_150423_aK = add(86, new Block(Material.field_151575_d) {}, true);	// pumpkin
	public static final Block field_150427_aO = add(90, new Block(Material.field_151594_q) {}, false);	// portal
	public static final Block field_150428_aP = add(91, new Block(Material.field_151575_d) {}, true);	// lit_pumpkin
	public static final Block field_150413_aR = add(93, new Block(Material.field_151594_q) {}, false);	// unpowered_repeater
	public static final Block field_150416_aS = add(94, new Block(Material.field_151594_q) {}, false);	// powered_repeater
	public static final Block field_150415_aT = add(96, new Block(Material.field_151575_d) {}, true);	// trapdoor
	public static final Block field_150420_aW = add(99, new Block(Material.field_151575_d) {}, true);	// brown_mushroom_block
	public static final Block field_150419_aX = add(100, new Block(Material.field_151575_d) {}, true);	// red_mushroom_block
	public static final Block field_150393_bb = add(104, new Block(Material.field_151585_k) {}, false);	// pumpkin_stem
	public static final Block field_150394_bc = add(105, new Block(Material.field_151585_k) {}, false);	// melon_stem
	public static final Block field_150395_bd = add(106, new Block(Material.field_151585_k) {}, true);	// vine
	public static final Block field_150396_be = add(107, new Block(Material.field_151575_d) {}, true);	// fence_gate
	public static final Block field_150389_bf = add(108, new Block(Material.field_151576_e) {}, true);	// brick_stairs
	public static final Block field_150390_bg = add(109, new Block(Material.field_151576_e) {}, true);	// stone_brick_stairs
	public static final Block field_150392_bi = add(111, new Block(Material.field_151585_k) {}, true);	// waterlily
	public static final Block field_150387_bl = add(114, new Block(Material.field_151576_e) {}, true);	// nether_brick_stairs
	public static final Block field_150388_bm = add(115, new Block(Material.field_151585_k) {}, false);	// nether_wart
	public static final Block field_150384_bq = add(119, new Block(Material.field_151594_q) {}, false);	// end_portal
	public static final Block field_150378_br = add(120, new Block(Material.field_151576_e) {}, true);	// end_portal_frame
	public static final Block field_150380_bt = add(122, new Block(Material.field_151576_e) {}, true);	// dragon_egg
	public static final Block field_150375_by = add(127, new Block(Material.field_151585_k) {}, false);	// cocoa
	public static final Block field_150372_bz = add(128, new Block(Material.field_151576_e) {}, true);	// sandstone_stairs
	public static final Block field_150477_bB = add(130, new Block(Material.field_151576_e) {}, true);	// ender_chest
	public static final Block field_150479_bC = add(131, new Block(Material.field_151594_q) {}, true);	// tripwire_hook
	public static final Block field_150473_bD = add(132, new Block(Material.field_151594_q) {}, false);	// tripwire
	public static final Block field_150485_bF = add(134, new Block(Material.field_151575_d) {}, true);	// spruce_stairs
	public static final Block field_150487_bG = add(135, new Block(Material.field_151575_d) {}, true);	// birch_stairs
	public static final Block field_150481_bH = add(136, new Block(Material.field_151575_d) {}, true);	// jungle_stairs
	public static final Block field_150457_bL = add(140, new Block(Material.field_151594_q) {}, false);	// flower_pot
	public static final Block field_150459_bM = add(141, new Block(Material.field_151585_k) {}, false);	// carrots
	public static final Block field_150469_bN = add(142, new Block(Material.field_151585_k) {}, false);	// potatoes
	public static final Block field_150471_bO = add(143, new Block(Material.field_151594_q) {}, true);	// wooden_button
	public static final Block field_150465_bP = add(144, new Block(Material.field_151594_q) {}, false);	// skull
	public static final Block field_150467_bQ = add(145, new Block(Material.field_151576_e) {}, true);	// anvil
	public static final Block field_150447_bR = add(146, new Block(Material.field_151575_d) {}, true);	// trapped_chest
	public static final Block field_150445_bS = add(147, new Block(Material.field_151576_e) {}, true);	// light_weighted_pressure_plate
	public static final Block field_150443_bT = add(148, new Block(Material.field_151576_e) {}, true);	// heavy_weighted_pressure_plate
	public static final Block field_150441_bU = add(149, new Block(Material.field_151594_q) {}, false);	// unpowered_comparator
	public static final Block field_150455_bV = add(150, new Block(Material.field_151594_q) {}, false);	// powered_comparator
	public static final Block field_150438_bZ = add(154, new Block(Material.field_151576_e) {}, true);	// hopper
	public static final Block field_150371_ca = add(155, new Block(Material.field_151576_e) {}, true);	// quartz_block
	public static final Block field_150370_cb = add(156, new Block(Material.field_151576_e) {}, true);	// quartz_stairs
	public static final Block field_150408_cc = add(157, new Block(Material.field_151594_q) {}, true);	// activator_rail
	public static final Block field_150409_cd = add(158, new Block(Material.field_151576_e) {}, true);	// dropper
	public static final Block field_150363_s = add(162, new Block(Material.field_151575_d) {}, true);	// log2
	public static final Block field_150400_ck = add(163, new Block(Material.field_151575_d) {}, true);	// acacia_stairs
	public static final Block field_150401_cl = add(164, new Block(Material.field_151575_d) {}, true);	// dark_oak_stairs
	public static final Block field_150407_cf = add(170, new Block(Material.field_151577_b) {}, true);	// hay_block
	public static final Block field_150404_cg = add(171, new Block(Material.field_151594_q) {}, true);	// carpet
	public static final Block field_150398_cm = add(175, new Block(Material.field_151585_k) {}, true);	// double_plant

	/** Registers the block, and its ItemBlock under the same id unless the block has no item of its own. */
	private static Block add(int id, Block block, boolean hasItem)
	{
		Block.registerBlock(id, block);
		if (hasItem)
		{
			// Every block here gets a plain ItemBlock, while the game gives several of them their
			// own ItemBlock subclasses instead, such as wool, the log, the sapling, the anvil and
			// the lily pad.
			Item.registerItem(id, new ItemBlock(block));
		}
		return block;
	}
}
