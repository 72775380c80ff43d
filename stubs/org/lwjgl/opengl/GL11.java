// Stand-in of LWJGL's org.lwjgl.opengl.GL11: keeps the GL state these calls set and read, with no window.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GL11
{
	public static final int GL_ZERO = 0;
	public static final int GL_ONE = 1;
	public static final int GL_SRC_ALPHA = 0x0302;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	public static final int GL_CULL_FACE = 0x0B44;
	public static final int GL_LIGHTING = 0x0B50;
	public static final int GL_DEPTH_WRITEMASK = 0x0B72;
	public static final int GL_BLEND_DST = 0x0BE0;
	public static final int GL_BLEND_SRC = 0x0BE1;
	public static final int GL_BLEND = 0x0BE2;
	public static final int GL_TEXTURE_2D = 0x0DE1;

	/** The state: enabled capabilities, matrix stack depth, current colour, depth mask, blend function, rotations made. */
	public static final Set<Integer> enabled = new HashSet<Integer>();
	public static int matrixDepth;
	public static float[] color = {1.0F, 1.0F, 1.0F, 1.0F};
	public static boolean depthMask = true;
	public static int blendSrc = GL_ONE;
	public static int blendDst = GL_ZERO;
	public static final List<Float> rotations = new ArrayList<Float>();

	public static void glPushMatrix()
	{
		matrixDepth++;
	}

	public static void glPopMatrix()
	{
		if (--matrixDepth < 0)
		{
			throw new IllegalStateException("matrix stack underflow");
		}
	}

	public static boolean glIsEnabled(int cap)
	{
		return enabled.contains(cap);
	}

	public static void glEnable(int cap)
	{
		enabled.add(cap);
	}

	public static void glDisable(int cap)
	{
		enabled.remove(cap);
	}

	public static void glColor4f(float red, float green, float blue, float alpha)
	{
		color = new float[] {red, green, blue, alpha};
	}

	/**
	 * Translate and scale do nothing in this stub, unlike LWJGL, where they change the current
	 * matrix.
	 */
	public static void glTranslatef(float x, float y, float z)
	{
	}

	public static void glScalef(float x, float y, float z)
	{
	}

	/**
	 * Only the angle is kept; the axis is ignored and no matrix changes, unlike LWJGL.
	 */
	public static void glRotatef(float angle, float x, float y, float z)
	{
		rotations.add(angle);
	}

	public static boolean glGetBoolean(int name)
	{
		return name == GL_DEPTH_WRITEMASK && depthMask;
	}

	public static int glGetInteger(int name)
	{
		return name == GL_BLEND_SRC ? blendSrc : name == GL_BLEND_DST ? blendDst : 0;
	}

	public static void glDepthMask(boolean flag)
	{
		depthMask = flag;
	}

	public static void glBlendFunc(int sfactor, int dfactor)
	{
		blendSrc = sfactor;
		blendDst = dfactor;
	}
}
