/*
 * Draws a geochest tile entity: the shared chest model is placed at the block, turned by the
 * facing taken from the block's low metadata bits, and its lid is set from the tile entity's
 * interpolated lid angle. While visualization is on, or within VISUALIZATION_FADE_TIME of a
 * toggle, a translucent magenta cube scaled to the tile entity's size is drawn inside the same
 * transform, so it turns with the chest. Every GL state the renderer changes is read before the
 * change and set back after it. The framework enters through func_147500_a, which hands over to
 * renderGeoChest.
 */
package mod.geochests;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelChest;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * TileEntitySpecialRenderer object for GeoChestTileEntity
 */
@SideOnly(Side.CLIENT)
public class GeoChestTileEntityRenderer extends TileEntitySpecialRenderer
{
    /**
     * One ModelChest is shared by every chest this renderer draws, and its lid part is re-angled
     * on each call, so a pose set in one call stays until the next call overwrites it.
     */
    private ModelChest model = new ModelChest();
    /**
     * Built in the constructor as a 1×1×1 box with a corner at the origin, so a later glScalef
     * grows it away from that corner and not around its centre.
     */
    private ModelRenderer visualizationBox = new ModelRenderer(this.model, 0,  0);
    private ModelRenderer directionBox;

    private static final float VISUALIZATION_FADE_TIME = 250.0f;
    private static final float VISUALIZATION_MAX_ALPHA = 0.25f;

    public GeoChestTileEntityRenderer()
    {
        this.visualizationBox.func_78787_b(64, 64);
        this.visualizationBox.func_78789_a(0.0f,  0.0f,  0.0f,  1, 1, 1);
        this.directionBox = new ModelRenderer(this.model, 0,0);
        this.directionBox.func_78787_b(64, 64);
        this.directionBox.func_78789_a(-0.5f,  -0.5f,  -0.5f,  1, 1, 1);
    }

    /**
     * Renders the model in the Tile Entity at the position passed
     */
        public void renderGeoChest(GeoChestTileEntity tileEntity, double x, double y, double z, float dt)
        {
        try
        {
            // When func_145830_o is false, facing stays 0, which maps to a 180 degree turn below.
            int facing = 0;

            if (tileEntity.func_145830_o())
            {
                // Only the low two bits are used, so facing is always 0 to 3.
                facing = tileEntity.func_145832_p() & GeoChestTileEntity.DIRECTION_MASK;
            }

            GeoChest geoChest = (GeoChest)tileEntity.func_145838_q();

            if (tileEntity.isAligned())
            {
                this.func_147499_a(geoChest.getAlignedTexture());
            }
            else
            {
                this.func_147499_a(geoChest.getTexture());
            }

            GL11.glPushMatrix();
            boolean rescaleNormalsEnabled = GL11.glIsEnabled(GL12.GL_RESCALE_NORMAL);
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Translating by y+1 and z+1 and then scaling Y and Z by -1 flips the model, so model
            // +Y points down in the world. The negative scale is why GL_RESCALE_NORMAL is switched
            // on above, and it is switched off at the end only if it was off on entry.
            GL11.glTranslatef((float)x, (float)y + 1.0F, (float)z + 1.0F);
            GL11.glScalef(1.0F, -1.0F, -1.0F);
            GL11.glTranslatef(0.5F, 0.5F, 0.5F);
            short rotation = 0;

            // Facings 0, 1, 2 and 3 map to 180, -90, 0 and 90 degrees about Y. Translating by +0.5
            // before the turn and by -0.5 after it makes the chest turn about the block centre.
            if (facing == 0)
            {
                rotation = 180;
            }

            if (facing == 1)
            {
                rotation = -90;
            }

            if (facing == 2)
            {
                rotation = 0;
            }

            if (facing == 3)
            {
                rotation = 90;
            }

            GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
            // The lid value is interpolated between the previous and current angle and then eased
            // as 1-(1-p)^3. For example, p=0.5 gives 0.875, so the lid is set to -0.875·π/2
            // radians.
            float lidProgress = tileEntity.prevLidAngle + (tileEntity.lidAngle - tileEntity.prevLidAngle) * dt;
            lidProgress = 1.0F - lidProgress;
            lidProgress = 1.0F - lidProgress * lidProgress * lidProgress;

            // Set model to right angle
            this.model.field_78234_a.field_78795_f = -(lidProgress * 3.1415927F / 2.0F);
            this.model.func_78231_a();

            long visualizationSwapTime = tileEntity.getVisualizationSwapTime();
            long timeSinceSwap = Minecraft.func_71386_F() - visualizationSwapTime;

            if ((timeSinceSwap < VISUALIZATION_FADE_TIME) || tileEntity.isVisualizationOn()) // Only render bounding box if it's on, or still swapping
            {
                // Alpha climbs with time since the toggle, capped at 1, times 0.25. At 125 units
                // it is 0.5·0.25=0.125. When switching off, the value is inverted, so it falls
                // from 0.25 to 0, and after 250 units the box is no longer drawn.
                float alpha = Math.min(Math.max(timeSinceSwap / VISUALIZATION_FADE_TIME, 0.0f), 1.0f) * VISUALIZATION_MAX_ALPHA;

                // If switching off, invert the alpha
                if (!tileEntity.isVisualizationOn())
                {
                    alpha = VISUALIZATION_MAX_ALPHA - alpha;
                }

                GL11.glPushMatrix();

                // The box is widened by extend and shifted by half the extra width so it is
                // centred on the 1-wide chest. For size 5, x runs from -2.01 to 3.01, centred on
                // 0.5.
                float extend = 0.02f;
                float size = tileEntity.getSize();
                
                // With digDown the box starts at y -0.01 and extends by size+extend along model
                // +Y. Otherwise it starts at 1-size-0.01 and so ends at 1.01. Along z it starts at
                // 0.99 and extends away from the chest.
                if (tileEntity.getDigDown())
                {
                    GL11.glTranslatef(-(size-1.0f+extend)/2.0f, -0.01f, 0.99f);
                }
                else
                {
                    GL11.glTranslatef(-(size-1.0f+extend)/2.0f, 1.0f-size-0.01f, 0.99f);
                }
                
                GL11.glScalef(size + extend,  size + extend,  size + extend);

                // Culling is turned off so faces are drawn from inside too. Depth writes are
                // turned off so the translucent box does not block geometry drawn after it.
                // Texturing is turned off so the box is a flat colour. Each of these is restored
                // below only if this code changed it.
                boolean cullFace = GL11.glIsEnabled(GL11.GL_CULL_FACE);

                if (cullFace)
                {
                    GL11.glDisable(GL11.GL_CULL_FACE);
                }

                boolean depthMask = GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK);

                if (depthMask)
                {
                    GL11.glDepthMask(false);
                }

                boolean hadTexture = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);

                if (hadTexture)
                {
                    GL11.glDisable(GL11.GL_TEXTURE_2D);
                }

                boolean hadLighting = GL11.glIsEnabled(GL11.GL_LIGHTING);

                if (hadLighting)
                {
                    GL11.glDisable(GL11.GL_LIGHTING);
                }

                OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);

                boolean hadBlend = GL11.glIsEnabled(GL11.GL_BLEND);

                if (!hadBlend)
                {
                    GL11.glEnable(GL11.GL_BLEND);
                }

                int blendSrc = GL11.glGetInteger(GL11.GL_BLEND_SRC);
                int blendDest = GL11.glGetInteger(GL11.GL_BLEND_DST);
                // Standard alpha blending with a magenta colour at the faded alpha. The previous
                // blend factors are read first so they can be put back once the box is drawn.
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                GL11.glColor4f(1.0F, 0.0F, 1.0F, alpha);
                visualizationBox.func_78785_a(1.0F); 

                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                GL11.glBlendFunc(blendSrc, blendDest);

                if (!hadBlend)
                {
                    GL11.glDisable(GL11.GL_BLEND);
                }

                if (hadTexture)
                {
                    GL11.glEnable(GL11.GL_TEXTURE_2D);
                }

                if (hadLighting)
                {
                    GL11.glEnable(GL11.GL_LIGHTING);
                }

                if (depthMask)
                {
                    GL11.glDepthMask(true);
                }

                if (cullFace)
                {
                    GL11.glEnable(GL11.GL_CULL_FACE);
                }

                GL11.glPopMatrix();
            }

        
            if (!rescaleNormalsEnabled)
            {
                GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            }

            GL11.glPopMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
        catch (Throwable e)
        {
        }
        }

    /**
     * Renders the TileEntity for the pos passed
     */
    @Override
        public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float dt)
    {
        // The cast runs outside renderGeoChest's try block, so a tile entity of another type
        // throws ClassCastException here.
        renderGeoChest((GeoChestTileEntity)tileEntity, x, y, z, dt);        
    }
}
