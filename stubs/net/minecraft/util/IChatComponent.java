// Stand-in of the game's interface net.minecraft.util.IChatComponent: a chat message.
package net.minecraft.util;

public interface IChatComponent
{
	IChatComponent func_150258_a(String text);

	String func_150260_c();
}
