/*
 * Draws the Botania wand HUD for a Dire Crafty Crate at a fixed screen position: a box holding a
 * title, a status line, the crafting grid and the output slot. The constructor captures the crate
 * block entity. Each renderHUD call reads the crate's used-slot count, cooldown and per-slot
 * stacks at draw time. All positions derive from the slot size, slot pitch and padding constants,
 * with the grid laid out row-major.
 */
package com.example.rainbowlotus.client;

import com.example.rainbowlotus.compat.avaritia.DireCraftyCrateBlockEntity;
import com.example.rainbowlotus.compat.avaritia.DireCrateRecipes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import vazkii.botania.api.block.WandHUD;
import vazkii.botania.client.core.helper.RenderHelper;

/**
 * Wand HUD for the Dire Crafty Crate showing the 9×9 crafting matrix and output slot.
 */
public class DireCrateWandHud implements WandHUD {

    private static final int SLOT = 16;
    /**
     * Slot pitch: a 16px slot plus a 2px gap.
     */
    private static final int STEP = 18;
    private static final int PAD = 4;
    private static final int TITLE_LINES = 2;

    private static final int EMPTY_SLOT_COLOR = 0x40FFFFFF;
    private static final int OUTPUT_SLOT_COLOR = 0x80FFD700;

    private final DireCraftyCrateBlockEntity crate;

    public DireCrateWandHud(DireCraftyCrateBlockEntity crate) {
        this.crate = crate;
    }

    @Override
    public void renderHUD(GuiGraphics gui, Minecraft mc) {
        Font font = mc.f_91062_;
        // nine slots with a 2px gap between them
        int gridPx = DireCrateRecipes.GRID_SIZE * STEP - 2;
        // Padding on both sides of the grid plus 36px for the arrow and the output slot column. If
        // GRID_SIZE is 9, gridPx = 9*18-2 = 160 and boxW = 4+160+4+36 = 204.
        int boxW = PAD + gridPx + PAD + 36;
        // Adds two text rows, each one font line height plus 1px, for the title and status above
        // the grid.
        int boxH = PAD + gridPx + PAD + TITLE_LINES * (font.f_92710_ + 1);
        int x = 10;
        int y = 20;

        RenderHelper.renderHUDBox(gui, x, y, x + boxW, y + boxH);

        int textX = x + PAD;
        int textY = y + PAD;
        gui.m_280430_(font, Component.m_237115_("hud.rainbow_lotus.dire_crate.title"), textX, textY,
                0xFFFFFF);

        int used = crate.countUsedGridSlots();
        // A positive cooldown switches the status to the cooldown text in grey. Zero or below
        // shows the ready text in green.
        int cooldown = crate.getCooldown();
        String status = Component.m_237110_("hud.rainbow_lotus.dire_crate.slots", used, DireCrateRecipes.GRID_SLOTS).getString()
                + " · "
                + (cooldown > 0
                ? Component.m_237110_("hud.rainbow_lotus.dire_crate.cooldown", cooldown).getString()
                : Component.m_237115_("hud.rainbow_lotus.dire_crate.ready").getString());
        int statusColor = cooldown > 0 ? 0xAAAAAA : 0x55FF55;
        gui.m_280488_(font, status, textX, textY + font.f_92710_ + 1, statusColor);

        int gridX = x + PAD;
        int gridY = y + PAD + TITLE_LINES * (font.f_92710_ + 1);

        for (int row = 0; row < DireCrateRecipes.GRID_SIZE; row++) {
            for (int col = 0; col < DireCrateRecipes.GRID_SIZE; col++) {
                // Grid slots are row-major.
                int slot = row * DireCrateRecipes.GRID_SIZE + col;
                int sx = gridX + col * STEP;
                int sy = gridY + row * STEP;
                // The translucent background is filled for every slot first, so empty slots stay
                // visible and item icons are drawn over it.
                gui.m_280509_(sx, sy, sx + SLOT, sy + SLOT, EMPTY_SLOT_COLOR);

                ItemStack stack = crate.getStackForHud(slot);
                if (!stack.m_41619_()) {
                    gui.m_280480_(stack, sx, sy);
                    gui.m_280370_(font, stack, sx, sy);
                }
            }
        }

        int outputX = gridX + gridPx + STEP;
        // Centres the output slot vertically on the grid. With gridPx 160, it sits (160-16)/2 =
        // 72px below the grid top.
        int outputY = gridY + (gridPx - SLOT) / 2;
        // The arrow starts PAD to the right of the grid and is centred on the output slot's
        // height.
        gui.m_280488_(font, ">", gridX + gridPx + PAD, outputY + (SLOT - font.f_92710_) / 2, 0xFFFFFF);

        gui.m_280509_(outputX, outputY, outputX + SLOT, outputY + SLOT, OUTPUT_SLOT_COLOR);
        // The output is fetched through the same HUD accessor as the grid, using its own index.
        ItemStack output = crate.getStackForHud(DireCrateRecipes.OUTPUT_SLOT);
        if (!output.m_41619_()) {
            gui.m_280480_(output, outputX, outputY);
            gui.m_280370_(font, output, outputX, outputY);
        }
    }
}
