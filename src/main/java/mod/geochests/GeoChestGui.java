/*
 * Draws and drives the screen of a GeoChest. A column of numbered layer buttons picks which layer
 * GeoChestContainer shows, a swap button with the chest's item drawn on it sends a
 * PacketGeochestSwap, and a +/- button opens a side panel of four option toggles. Each toggle
 * flips a flag on the client tile entity and then sends a PacketGeochestToggleOption with the
 * option and the block's coordinates. A text field edits the chest name: typing writes the name to
 * the tile entity locally, and updateName sends a PacketGeochestRename only when an edit is
 * committed by a click outside the field, Enter or Escape, and the name differs from m_prevName.
 * func_73863_a records which option button is under the mouse, and func_146979_b reads that to
 * draw its label.
 */
package mod.geochests;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class GeoChestGui extends GuiContainer
{

	// fields
	private GeoChest m_geoChest = null;
	/**
	 * The tile entity whose coordinates go into every packet this screen sends, and whose name and
	 * option flags the screen reads and writes directly.
	 */
	private GeoChestTileEntity m_tileEntity = null;
	/**
	 * Number of layers, read once in the constructor. It sets how many layer buttons exist and
	 * shifts every other control: with m_size 3 the swap button's top is at y + 65.
	 */
	private int m_size = 0;
	/**
	 * Index of the layer shown, starting at 0 and changed only by a layer button click.
	 * func_146979_b draws the highlight box over the button with this id.
	 */
	private int m_currentLayer = 0;

	private GuiTextField m_textfield = null;

	private String m_prevName = null;

	// buttons
	public static final int SWAP_ALL_BUTTON = 100;
	/**
	 * These ids start at 100, apart from the layer buttons, whose ids run from 0 to m_size - 1.
	 * func_146284_a treats any id it does not match here as a layer index.
	 */
	public static final int LOAD_TO_EMPTY_BUTTON = 101;
	public static final int UNLOAD_TO_EMPTY_BUTTON = 102;
	public static final int SWAP_UNION_BUTTON = 103;
	public static final int OPTIONS_BUTTON = 104;

	// options panel
	public static final int DIG_DOWN_BUTTON = 105;
	public static final int REDSTONE_TRIGGERABLE_BUTTON = 106;
	public static final int ORIENTATION_LOCKED_BUTTON  = 107;
	public static final int CHAINABLE_BUTTON = 108;

	public static final int OPTION_WIDTH = 25;
	public static final int OPTION_HEIGHT = 18;

	// flags
	private boolean SHOW_TEXTFIELD = true;


	/**
	 * While true, func_146976_a tints the main background red.
	 */
	private boolean m_warning = false;

	/**
	 * Whether the option panel is open. The options button toggles it, and hover tracking and both
	 * draw passes read it; showOptions sets the four option buttons' flags to match it.
	 */
	private boolean m_showOptions = false;

	private GuiButton m_optionsButton = null;

	// option buttons
	private GuiButton m_digDownButton = null;
	private GuiButton m_redstoneTriggerableButton = null;
	private GuiButton m_orientationLockedButton = null;
	private GuiButton m_chainableButton = null;

	/**
	 * Id of the option button under the mouse, or 0 for none. 0 is also the first layer button's
	 * id, but this value is only compared with the option ids.
	 */
	private int m_buttonHovered = 0;

	/**
	 * The container is built from the same tile entity, so layer changes sent through
	 * field_147002_h act on that tile entity's inventory. The tile entity's field_145854_h is cast
	 * to GeoChest, which supplies the screen size and every texture used here.
	 */
	public GeoChestGui(GeoChestTileEntity tileEntity)
	{

		super(new GeoChestContainer(tileEntity));

		m_tileEntity = tileEntity;
		m_geoChest = (GeoChest)tileEntity.field_145854_h;

		m_size = tileEntity.getSize();

		field_146999_f = m_geoChest.getGuiWidth();
		field_147000_g = m_geoChest.getGuiHeight();

	}

	@Override
	public void func_73866_w_()
	{

		super.func_73866_w_();

        // Top-left corner that centres the screen, from which every control below is placed.
        int x = (field_146294_l - field_146999_f) / 2;
        int y = (field_146295_m - field_147000_g) / 2;

        //Add in layer buttons
        {
        	for (int i = 0; i < m_size; ++i)
        	{
        		// Button i is labelled i + 1 and stacked bottom-up, so layer 0 is lowest. With
        		// m_size 3, button 0 is at y + 47, button 1 at y + 29 and button 2 at y + 11.
        		field_146292_n.add(new GuiButton(i, x + 11, y + (11 + (18 * (m_size - i - 1))), 18, 18, Integer.toString(i + 1)));
        	}
        }

        // swap button
        {
        	// The label is empty because func_146979_b draws the chest item over the button, one
        	// pixel right of its corner and two below.
        	field_146292_n.add(new GuiButton(SWAP_ALL_BUTTON, x + 26 + m_size * 9, y + 11 + m_size * 18, 18, 18, ""));
        }


        // options button
        {
        	this.m_optionsButton = new GuiButton(OPTIONS_BUTTON, x + 24 + m_size * 18, y + 13 + m_size * 18, 14, 14, "+");
        	field_146292_n.add(this.m_optionsButton);
        }

        // options adittions
        {

        	// The option buttons form a column 20 px apart going up. Each is OPTION_WIDTH by
        	// OPTION_HEIGHT, the size the hover test in func_73863_a uses.
        	int posX = x + 50 + m_size * 18;
        	// With m_size 3 the column starts at x + 104, y + 66, and the chainable button ends 60
        	// px higher, at y + 6.
        	int posY = y + 12 + m_size * 18;

        	this.m_digDownButton = new GuiButton(DIG_DOWN_BUTTON, posX, posY, OPTION_WIDTH, OPTION_HEIGHT, "");
        	this.m_redstoneTriggerableButton = new GuiButton(REDSTONE_TRIGGERABLE_BUTTON, posX, posY - 20, OPTION_WIDTH, OPTION_HEIGHT, "");
        	this.m_orientationLockedButton = new GuiButton(ORIENTATION_LOCKED_BUTTON, posX, posY - 40, OPTION_WIDTH, OPTION_HEIGHT, "");
        	this.m_chainableButton = new GuiButton(CHAINABLE_BUTTON, posX, posY - 60, OPTION_WIDTH, OPTION_HEIGHT, "");

        	field_146292_n.add(this.m_digDownButton);
        	field_146292_n.add(this.m_redstoneTriggerableButton);
        	field_146292_n.add(this.m_orientationLockedButton);
        	field_146292_n.add(this.m_chainableButton);

        	// The option buttons start with showOptions(false), matching the initial false of
        	// m_showOptions; clicking the options button calls showOptions again.
        	showOptions(false);

        }

        // add text field
        if(SHOW_TEXTFIELD)
        {
	        // Width is 108 - (11 - m_size) * 9: 108 for m_size 11 and 36 for m_size 3. No x, y
	        // origin is added, because func_73864_a subtracts that origin before passing clicks
	        // on.
	        m_textfield = new GuiTextField(this.field_146289_q, 12, 14 + m_size * 18, 108 - (11 - m_size) * 9, 14);
	        // The value given is (m_size - 1) * 1.5 + 1 cut to an int: 4 for m_size 3, and 5 for
	        // m_size 4 (5.5 truncated).
	        m_textfield.func_146203_f((int)((m_size - 1) * 1.5 + 1));
	        m_textfield.func_146195_b(false);
	        m_textfield.func_146205_d(true);
	        m_textfield.func_146193_g(16777215);
	        // This is the last name known to the server, taken when the screen opens and kept when
	        // a resize lays it out again. updateName only sends when the current name differs from it.
	        if (m_prevName == null)
	        {
	        	m_prevName = m_tileEntity.getName();
	        }
			// Because typing writes into the tile entity's name, a layout pass in the middle of an
			// edit refills the field with the typed text, not the saved one.
			m_textfield.func_146180_a(m_tileEntity.getName());
        }

	}


    /**
     * Dispatches on button id. The four swap ids share one packet path, the options id toggles the
     * panel, each option id flips one flag, and any other id is taken as a layer index.
     */
    @Override
    public void func_146284_a(GuiButton button) {

        if(button.field_146127_k == SWAP_ALL_BUTTON || button.field_146127_k == SWAP_UNION_BUTTON || button.field_146127_k == LOAD_TO_EMPTY_BUTTON || button.field_146127_k == UNLOAD_TO_EMPTY_BUTTON)
        {

        	// Event code sent to the server: 1 swap all, 2 swap union, 3 load to empty, 4 unload
        	// to empty. The default branch makes any other id reaching here 1.
        	int eventType = 0;

        	switch(button.field_146127_k)
        	{
        	case LOAD_TO_EMPTY_BUTTON:
        		eventType = 3;
        		break;
        	case UNLOAD_TO_EMPTY_BUTTON:
        		eventType = 4;
        		break;
        	case SWAP_UNION_BUTTON:
        		eventType = 2;
        		break;
        	case SWAP_ALL_BUTTON:
        	default:
        		eventType = 1;
        		break;
        	}

        	// Any exception from building or sending the packet is printed and dropped, so the
        	// screen stays open with nothing shown to the player.
        	try
	    	{
	    		IMessage packet = new PacketGeochestSwap(eventType, m_tileEntity.field_145851_c, m_tileEntity.field_145848_d, m_tileEntity.field_145849_e);
	    		PacketHandler.network.sendToServer(packet);
	    	}
	    	catch(Exception ex)
	    	{
	    		ex.printStackTrace();
	    	}

        }
        else if(button.field_146127_k == OPTIONS_BUTTON)
        {

        	this.m_showOptions = !this.m_showOptions;

        	if(this.m_showOptions)
        	{
        		// zmien wygląd przycisku
        		m_optionsButton.field_146126_j = "-";

        		showOptions(true);

        	}
        	else
        	{
        		m_optionsButton.field_146126_j = "+";

        		showOptions(false);

        	}

        }
        else if(button.field_146127_k == DIG_DOWN_BUTTON)
        {

        	try
        	{

        		// The flag is flipped on the client copy first so func_146976_a shows the new
        		// state at once. The packet carries only the option and the coordinates, not the
        		// new value.
        		m_tileEntity.setDigDown(!m_tileEntity.getDigDown());

            	IMessage packet = new PacketGeochestToggleOption(PacketGeochestToggleOption.OPTION_DIG_DOWN, m_tileEntity.field_145851_c, m_tileEntity.field_145848_d, m_tileEntity.field_145849_e);
            	PacketHandler.network.sendToServer(packet);

        	}
        	catch(Exception ex)
        	{
        		ex.printStackTrace();
        	}

        }
        else if(button.field_146127_k == REDSTONE_TRIGGERABLE_BUTTON)
        {

        	try
        	{

        		// Same order as dig down: flip locally, then send the option id and coordinates.
        		m_tileEntity.setRedstoneTriggerable(!m_tileEntity.getRedstoneTriggerable());

           		IMessage packet = new PacketGeochestToggleOption(PacketGeochestToggleOption.OPTION_REDSTONE_TRIGGERABLE, m_tileEntity.field_145851_c, m_tileEntity.field_145848_d, m_tileEntity.field_145849_e);
        		PacketHandler.network.sendToServer(packet);

        	}
        	catch(Exception ex)
        	{
        		ex.printStackTrace();
        	}

        }
        else if(button.field_146127_k == ORIENTATION_LOCKED_BUTTON)
        {

        	try
        	{

        		m_tileEntity.setOrientationLocked(!m_tileEntity.getOrientationLocked());

           		IMessage packet = new PacketGeochestToggleOption(PacketGeochestToggleOption.OPTION_ORIENTATION_LOCKED, m_tileEntity.field_145851_c, m_tileEntity.field_145848_d, m_tileEntity.field_145849_e);
        		PacketHandler.network.sendToServer(packet);

        	}
        	catch(Exception ex)
        	{
        		ex.printStackTrace();
        	}

        }
        else if(button.field_146127_k == CHAINABLE_BUTTON)
        {

        	try
        	{

        		m_tileEntity.setChainable(!m_tileEntity.getChainable());

           		IMessage packet = new PacketGeochestToggleOption(PacketGeochestToggleOption.OPTION_CHAINABLE, m_tileEntity.field_145851_c, m_tileEntity.field_145848_d, m_tileEntity.field_145849_e);
        		PacketHandler.network.sendToServer(packet);

        	}
        	catch(Exception ex)
        	{
        		ex.printStackTrace();
        	}

        }
        else
        {

            //Change layers
            { ( ( GeoChestContainer )field_147002_h ).SetLayer(button.field_146127_k); }

            // Only ids matched by no branch above reach here, so they are expected to be layer
            // indices from 0 to m_size - 1. m_currentLayer only moves the highlight box; the
            // container itself was switched by SetLayer.
            m_currentLayer = button.field_146127_k;

    	}

    }

	/**
	 * Finds the option button under the mouse using the same OPTION_WIDTH by OPTION_HEIGHT boxes
	 * as the buttons. The boxes are 18 px high and 20 px apart, so at most one matches and the
	 * check order does not change the result.
	 */
	@Override
    public void func_73863_a(int mouseX, int mouseY, float ticks)
    {

		if(this.m_showOptions)
		{
			/*
			 * chainableButton
			 * redstoneTriggerableButton
			 * orientationLockedButton
			 * digDownButton
			 */
			if(mouseX >= this.m_chainableButton.field_146128_h && mouseX < this.m_chainableButton.field_146128_h + OPTION_WIDTH &&
					mouseY >= this.m_chainableButton.field_146129_i && mouseY < this.m_chainableButton.field_146129_i + OPTION_HEIGHT)
			{
				this.m_buttonHovered = CHAINABLE_BUTTON;
			}
			else if(mouseX >= this.m_redstoneTriggerableButton.field_146128_h && mouseX < this.m_redstoneTriggerableButton.field_146128_h + OPTION_WIDTH &&
					mouseY >= this.m_redstoneTriggerableButton.field_146129_i && mouseY < this.m_redstoneTriggerableButton.field_146129_i + OPTION_HEIGHT)
			{
				this.m_buttonHovered = REDSTONE_TRIGGERABLE_BUTTON;
			}
			else if(mouseX >= this.m_orientationLockedButton.field_146128_h && mouseX < this.m_orientationLockedButton.field_146128_h + OPTION_WIDTH &&
					mouseY >= this.m_orientationLockedButton.field_146129_i && mouseY < this.m_orientationLockedButton.field_146129_i + OPTION_HEIGHT)
			{
				this.m_buttonHovered = ORIENTATION_LOCKED_BUTTON;
			}
			else if(mouseX >= this.m_digDownButton.field_146128_h && mouseX < this.m_digDownButton.field_146128_h + OPTION_WIDTH &&
					mouseY >= this.m_digDownButton.field_146129_i && mouseY < this.m_digDownButton.field_146129_i + OPTION_HEIGHT)
			{
				this.m_buttonHovered = DIG_DOWN_BUTTON;
			}
			else
			{
				this.m_buttonHovered = 0;
			}

		}
		else
		{
			this.m_buttonHovered = 0;
		}

		// The hover value is set before super draws the screen, so func_146979_b sees this frame's
		// value.
		super.func_73863_a(mouseX, mouseY, ticks);

    }

	/**
	 * Coordinates here are relative to the screen's top-left corner, as the offsets match the
	 * buttons placed at x, y in func_73866_w_ without adding that origin.
	 */
	@Override
    protected void func_146979_b(int mouseX, int mouseY)
    {

		// draw selectionBox
		int x = 12;
		// Same bottom-up order as the layer buttons. With m_size 3 and layer 0 the box is at y 48,
		// one pixel inside button 0 at y + 47.
		int y = 12 + (18 * (m_size - m_currentLayer - 1));
        // A translucent white 16 by 16 fill inside the 18 by 18 button.
        func_73734_a(x, y, x + 16, y + 16, 0x60ffffff);

        // draw text field
        if(SHOW_TEXTFIELD)
        {
	        this.m_textfield.func_146194_f();
        }

        //Draw the chest item on the swap button
        x = 27 + m_size * 9;
        y = 13 + m_size * 18;
        // Built fresh each frame from the chest block, with count 1 and damage 0.
        ItemStack itemstack = new ItemStack(m_geoChest, 1, 0);
        field_146296_j.func_82406_b(field_146289_q, field_146297_k.func_110434_K(), itemstack, x, y);
        field_146296_j.func_77021_b(field_146289_q, field_146297_k.func_110434_K(), itemstack, x, y);

        // draw option icons and the hovered option's label
	    if(m_showOptions)
	    {

	    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	        field_146297_k.field_71446_o.func_110577_a(m_geoChest.getOptionStateTexture());

	        // The icons and the label sit half of field_146999_f plus one to the right of the swap
	        // item. y stays at 13 + m_size * 18, so the icons step up 20 px, like the option
	        // buttons.
	        x = x + field_146999_f / 2 + 1;

	        // Each icon is a 24 by 16 piece from the texture's top row, starting at u 32 and
	        // moving 24 px right for each icon.
	        func_73729_b(x, y - 0, 32, 0, 24, 16); // 24, 16
	        func_73729_b(x, y - 20, 56, 0, 24, 16); // 24, 16
	        func_73729_b(x, y - 40, 80, 0, 24, 16); // 24, 16
	        func_73729_b(x, y - 60, 104, 0, 24, 16); // 24, 16

	        // The label is drawn 80 px above the lowest icon, which is 20 px above the top one.
	        if(this.m_buttonHovered == CHAINABLE_BUTTON)
	        {
		        this.field_146289_q.func_78276_b("Chestception", x, y - 80, 0xa000a0);
	        }
	        else if(this.m_buttonHovered == REDSTONE_TRIGGERABLE_BUTTON)
	        {
		        this.field_146289_q.func_78276_b("Swap on Trigger", x, y - 80, 0xa000a0);
	        }
	        else if(this.m_buttonHovered == ORIENTATION_LOCKED_BUTTON)
	        {
		        this.field_146289_q.func_78276_b("Lock Orientation", x, y - 80, 0xa000a0);
	        }
	        else if(this.m_buttonHovered == DIG_DOWN_BUTTON)
	        {
		        this.field_146289_q.func_78276_b("Swap Down", x, y - 80, 0xa000a0);
	        }

	    }

    }

    /**
     * Draws the main panel. While options are open, it also draws a 58 by 90 side panel to its
     * right, with bottoms aligned, and one on/off tile for each option.
     */
    @Override
    protected void func_146976_a(float f, int mouseX, int mouseY)
    {

        // The colour is reset to white before the side panel, so the red tint affects only the
        // main panel.
        if(m_warning)
        {
        	GL11.glColor4f(1.0F, 0.5F, 0.5F, 1.0F);
        }
        else
        {
        	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }

    	field_146297_k.field_71446_o.func_110577_a(m_geoChest.getGuiTexture());
    	int x = (field_146294_l - field_146999_f) / 2;
        int y = (field_146295_m - field_147000_g) / 2;
        func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);

        // draw options if presented
        if(this.m_showOptions)
        {
        	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            field_146297_k.field_71446_o.func_110577_a(m_geoChest.getButtonPanelTexture());
            func_73729_b(x + field_146999_f, y + field_147000_g - 90, 0, 0, 58, 90);

            // draw buttons icons
            field_146297_k.field_71446_o.func_110577_a(m_geoChest.getOptionStateTexture());

            // Moves to the dig down tile, 28 px into the side panel and 24 px above its bottom.
            // The other three tiles step up 20 px each, in the same order as the option buttons.
            x = x + field_146999_f + 28;
            y = y + field_147000_g - 24;

            // An on state uses the tile at v 0 and an off state the tile at v 20 (vHeight + 1);
            // both are 25 by 20.
            int texX = 0;
            int texY = 0;
            int width = 25;
            int vHeight = 19;

            // draw the state of each option
            {

	           	// dig down
	           	if(this.m_tileEntity.getDigDown())
	           	{
		           	func_73729_b(x + 0, y + 0, texX + 0, texY + 0, width, 20);
	           	}
	           	else
	           	{
	           		func_73729_b(x + 0, y + 0, texX + 0, texY + 0 + vHeight + 1, width, 20);
	           	}

	           	// signal trigger
	           	if(this.m_tileEntity.getRedstoneTriggerable())
	           	{
		           	func_73729_b(x + 0, y - 20, texX + 0, texY + 0, width, 20);
	           	}
	           	else
	           	{
	           		func_73729_b(x + 0, y - 20, texX + 0, texY + 0 + vHeight + 1, width, 20);
	           	}

	           	// orientating trigger
	           	if(this.m_tileEntity.getOrientationLocked())
	           	{
		           	func_73729_b(x + 0, y - 40, texX + 0, texY + 0, width, 20);
	           	}
	           	else
	           	{
	           		func_73729_b(x + 0, y - 40, texX + 0, texY + 0 + vHeight + 1, width, 20);
	           	}

	           	// chainable atribute ?
	           	if(this.m_tileEntity.getChainable())
	           	{
	       	       func_73729_b(x + 0, y - 60, texX + 0, texY + 0, width, 20);
	           	}
	           	else
	           	{
	           		func_73729_b(x + 0, y - 60, texX + 0, texY + 0 + vHeight + 1, width, 20);
	           	}

            }


        }
    }

    @Override
    public void func_73864_a(int x, int y, int button)
    {

    	// Buttons get the click first through super. The text field then gets it with the screen
    	// origin subtracted, because it was placed without that origin.
    	super.func_73864_a(x, y, button);

    	if(SHOW_TEXTFIELD)
    	{

	        int parentX = (field_146294_l - field_146999_f) / 2;
	        int parentY = (field_146295_m - field_147000_g) / 2;

	        // Focus is read before the click is passed on, so a click that takes focus away from
	        // the field commits the name.
	        boolean wasFocused = this.m_textfield.func_146206_l();
	        this.m_textfield.func_146192_a(x - parentX, y - parentY, button);

	        if(wasFocused && !this.m_textfield.func_146206_l())
	        {
	        	// the text field has lost focus
	        	updateName();
	        }
    	}

    }

    @Override
    public void func_73869_a(char typedChar, int keyCode)
    {

    	if(SHOW_TEXTFIELD)
    	{

    		boolean isFocused = this.m_textfield.func_146206_l();
    		// Escape (keyCode 1) commits a focused edit before super handles the key. While the
    		// text field is shown, only Escape is passed to super here.
    		if (keyCode == 1) {

    			if(isFocused)
    			{
    				updateName();
    			}

    			super.func_73869_a(typedChar, keyCode);
    		}

	        if(isFocused)
	        {

	        	if(keyCode == 28) // Key ENTER
	        	{
	        		this.m_textfield.func_146195_b(false);
	        		updateName();
	        	}
	        	else
	        	{
	                // Handles typing mechanics if our textfield is currently being interacted with
		        	// this will update local tile entity localy, but this wont be send to server
		        	this.m_textfield.func_146201_a(typedChar, keyCode);

		        	// Every keystroke copies the field's text into the tile entity's name, which
		        	// is what updateName later compares with m_prevName.
		        	m_tileEntity.setName(this.m_textfield.func_146179_b());
	        	}

	        }

    	}
    	else
    	{
    		super.func_73869_a(typedChar, keyCode);
    	}

    }

    /**
     * Sends the coordinates and the new name only when the name differs from m_prevName.
     * m_prevName is then updated even if sending threw, so the same name is not sent again unless
     * it changes.
     */
    private void updateName()
    {

		if(!m_prevName.equals(m_tileEntity.getName()))
		{

    		try
    		{

    			// send update to Server
				IMessage packet = new PacketGeochestRename(m_tileEntity.field_145851_c, m_tileEntity.field_145848_d, m_tileEntity.field_145849_e, m_tileEntity.getName());
				PacketHandler.network.sendToServer(packet);

    		}
    		catch(Exception ex)
    		{
    			ex.printStackTrace();
    		}

    	}

		m_prevName = m_tileEntity.getName();

    }

    /**
     * Sets field_146124_l and field_146125_m to status on all four option buttons together. The
     * options button itself is left alone.
     */
    private void showOptions(boolean status)
    {

    	this.m_digDownButton.field_146124_l = status;
    	this.m_digDownButton.field_146125_m = status;

    	this.m_redstoneTriggerableButton.field_146124_l = status;
    	this.m_redstoneTriggerableButton.field_146125_m = status;

    	this.m_orientationLockedButton.field_146124_l = status;
    	this.m_orientationLockedButton.field_146125_m = status;

    	this.m_chainableButton.field_146124_l = status;
    	this.m_chainableButton.field_146125_m = status;

    }

}
