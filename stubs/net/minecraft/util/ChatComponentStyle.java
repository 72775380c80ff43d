// Stand-in of the game's class net.minecraft.util.ChatComponentStyle: a chat message with the parts appended to it.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent
{
	protected List<IChatComponent> field_150264_a = new ArrayList<IChatComponent>();

	@Override
	public IChatComponent func_150258_a(String text)
	{
		field_150264_a.add(new ChatComponentText(text));
		return this;
	}

	protected abstract String ownText();

	@Override
	public String func_150260_c()
	{
		StringBuilder text = new StringBuilder(ownText());
		for (IChatComponent sibling : field_150264_a)
		{
			text.append(sibling.func_150260_c());
		}
		return text.toString();
	}
}
