// Stand-in of the game's interface net.minecraft.util.IIcon: a registered texture icon.
package net.minecraft.util;

public interface IIcon
{
}
