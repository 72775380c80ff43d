// Stand-in of LWJGL's org.lwjgl.opengl.GL12: the constant the renderer uses.
package org.lwjgl.opengl;

public final class GL12
{
	public static final int GL_RESCALE_NORMAL = 0x803A;
}
