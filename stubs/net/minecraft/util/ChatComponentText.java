// Stand-in of the game's class net.minecraft.util.ChatComponentText: a chat message of plain text.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle
{
	private final String field_150267_b;

	public ChatComponentText(String text)
	{
		this.field_150267_b = text;
	}

	@Override
	protected String ownText()
	{
		return field_150267_b;
	}
}
