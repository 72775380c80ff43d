// Stand-in of the game's class net.minecraft.world.Explosion: an explosion (a parameter type only here).
package net.minecraft.world;

public class Explosion
{
}
