// Stand-in of the game's class net.minecraft.client.gui.GuiTextField: a one-line text box with focus.
package net.minecraft.client.gui;

public class GuiTextField
{
	private final FontRenderer field_146211_a;
	private final int field_146209_f;
	private final int field_146210_g;
	private final int field_146218_h;
	private final int field_146219_i;
	private String field_146216_j = "";
	private int field_146217_k = 32;
	private boolean field_146213_o;
	private boolean field_146212_n = true;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height)
	{
		this.field_146211_a = font;
		this.field_146209_f = x;
		this.field_146210_g = y;
		this.field_146218_h = width;
		this.field_146219_i = height;
	}

	public void func_146203_f(int maxLength)
	{
		field_146217_k = maxLength;
		func_146180_a(field_146216_j);
	}

	public void func_146180_a(String text)
	{
		field_146216_j = text.length() > field_146217_k ? text.substring(0, field_146217_k) : text;
	}

	public String func_146179_b()
	{
		return field_146216_j;
	}

	public void func_146195_b(boolean focused)
	{
		field_146213_o = focused;
	}

	public boolean func_146206_l()
	{
		return field_146213_o;
	}

	public void func_146205_d(boolean canLoseFocus)
	{
		field_146212_n = canLoseFocus;
	}

	/**
	 * Ignored here: the game's box draws its text in this colour, while this stub always draws it
	 * white.
	 */
	public void func_146193_g(int colour)
	{
	}

	public void func_146192_a(int mouseX, int mouseY, int button)
	{
		boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
		if (field_146212_n)
		{
			func_146195_b(inside);
		}
	}

	/** While focused: Backspace (key 14) deletes the last character, a printable one is added up to the maximum length. */
	public boolean func_146201_a(char typed, int keyCode)
	{
		if (!field_146213_o)
		{
			return false;
		}
		// The game's box also takes arrow, Delete and Ctrl keys and edits at a cursor, not just at
		// the end.
		if (keyCode == 14)
		{
			if (field_146216_j.length() > 0)
			{
				field_146216_j = field_146216_j.substring(0, field_146216_j.length() - 1);
			}
			return true;
		}
		if (typed >= ' ' && typed != 127 && typed != '\u00a7')
		{
			func_146180_a(field_146216_j + typed);
			return true;
		}
		return false;
	}

	public void func_146194_f()
	{
		field_146211_a.func_78276_b(field_146216_j, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, 0xffffff);
	}
}
