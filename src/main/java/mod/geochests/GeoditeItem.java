package mod.geochests;

import net.minecraft.item.Item;

/**
 * The crafting material of every geochest tier
 */
public class GeoditeItem extends Item
{
    public GeoditeItem()
    {
        this.func_77655_b("Geodite");
        this.func_111206_d("geochests:geodite");
    }
}
