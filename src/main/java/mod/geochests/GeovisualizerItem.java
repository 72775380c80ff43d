package mod.geochests;

import net.minecraft.item.Item;

/**
 * Held while right clicking a geochest, it shows that chest's reach (see GeoChest.func_149727_a)
 */
public class GeovisualizerItem extends Item
{
    public GeovisualizerItem()
    {
        this.func_77655_b("Geovisualizer");
        this.func_111206_d("geochests:geovisualizer");
        this.func_77625_d(1);
    }
}
