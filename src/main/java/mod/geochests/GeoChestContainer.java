package mod.geochests;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/**
 * Shows one layer of a chest: a slot for each cell, slot i + j * size at column i, row j of the
 * grid on the screen. SetLayer switches the layer shown.
 */
public class GeoChestContainer extends Container
{
	private GeoChestTileEntity m_tileEntity;
	private GeoChestInventory m_inventory;

	public GeoChestContainer(GeoChestTileEntity tileEntity)
	{
		m_tileEntity = tileEntity;
		SetLayer(0);
		// Opening counts a user of the chest, which opens the lid; onContainerClosed counts it out.
		m_inventory.func_70295_k_();
	}

	public void SetLayer(int layer)
	{
		m_inventory = m_tileEntity.getInventories().get(layer);
		field_75151_b.clear();
		int size = m_tileEntity.getSize();
		for (int j = 0; j < size; j++)
		{
			for (int i = 0; i < size; i++)
			{
				func_75146_a(new Slot(m_inventory, i + j * size, 36 + i * 18, 12 + j * 18));
			}
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return m_inventory.func_70300_a(player);
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		m_inventory.func_70305_f();
	}
}
