// Stand-in of FML's cpw.mods.fml.common.network.ByteBufUtils: a string as a length and its UTF-8 bytes.
package cpw.mods.fml.common.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class ByteBufUtils
{
	public static void writeUTF8String(ByteBuf to, String string)
	{
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		to.writeInt(bytes.length);
		to.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf from)
	{
		byte[] bytes = new byte[from.readInt()];
		from.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
