// Stand-in of the game's interface net.minecraft.command.ICommandSender: something with a name that gets chat.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender
{
	String func_70005_c_();

	void func_145747_a(IChatComponent message);
}
