/*
 * Draws the Botania wand HUD for an Irisotos flower as a horizontally centred box. It shows a
 * title tinted in the flower's colour, a mana bar, one line per tracked flower marked working or
 * not, and a final count of working flowers. Each render rebuilds the text and colour lists from
 * the block entity, and the box is sized from those lines.
 */
package com.example.rainbowlotus.client;

import com.example.rainbowlotus.flower.IrisotosBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import vazkii.botania.api.block.WandHUD;
import vazkii.botania.client.core.helper.RenderHelper;
import vazkii.botania.client.gui.HUDHandler;

/**
 * Custom wand HUD for Irisotos.
 * Provides a hovering info box with flower status, colors, and mana.
 */
public class IrisotosWandHud implements WandHUD {

    private static final String LANG = "hud.rainbow_lotus.";

    private final IrisotosBlockEntity flower;

    public IrisotosWandHud(IrisotosBlockEntity flower) {
        this.flower = flower;
    }

    @Override
    public void renderHUD(GuiGraphics gui, Minecraft mc) {
        Font font = mc.f_91062_;

        // The line count comes from a static list on IrisotosBlockEntity. Index i both queries
        // isFlowerWorking and picks the translation key flower.i.
        int totalFlowers = IrisotosBlockEntity.getTrackedFlowers().size();
        List<String> lines = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        int activeCount = 0;
        for (int i = 0; i < totalFlowers; i++) {
            boolean working = flower.isFlowerWorking(i);
            if (working) {
                activeCount++;
            }
            String name = Component.m_237115_(LANG + "flower." + i).getString();
            lines.add((working ? "✔ " : "✘ ") + name);
            colors.add(working ? 0xFF55FF55 : 0xFFFF5555);
        }

        String statusLine = Component.m_237110_(LANG + "status", activeCount, totalFlowers).getString();
        lines.add(statusLine);
        colors.add(0xFFFFFFFF);

        // Width starts from the status line, which is the last entry, so the loop stops one short
        // of it. The result is floored at 110px.
        int textWidth = font.m_92895_(statusLine);
        for (int i = 0; i < lines.size() - 1; i++) {
            textWidth = Math.max(textWidth, font.m_92895_(lines.get(i)));
        }
        int width = Math.max(textWidth + 12, 110);
        int textHeight = font.f_92710_;
        int manaBarHeight = 12;
        // One extra text row covers the title, plus the 12px bar and 10px padding. With 3 flowers
        // (4 lines) and a 9px line height, that is 5*9+12+10 = 67.
        int height = (lines.size() + 1) * textHeight + manaBarHeight + 10;

        int screenW = mc.m_91268_().m_85445_();
        int screenH = mc.m_91268_().m_85446_();
        int x = (screenW - width) / 2;
        int y = screenH / 4;

        RenderHelper.renderHUDBox(gui, x, y, x + width, y + height);

        gui.m_280430_(font, Component.m_237115_(LANG + "title"), x + 6, y + 3, flower.getColor());

        int manaBarY = y + 3 + textHeight + 2;
        // The maximum is clamped to at least 1, so the bar never receives a zero maximum.
        HUDHandler.renderManaBar(
                gui,
                x + 6,
                manaBarY,
                width - 12,
                0.75f,
                flower.getMana(),
                Math.max(1, flower.getMaxMana()));

        int listStartY = manaBarY + manaBarHeight;
        for (int i = 0; i < lines.size(); i++) {
            int yy = listStartY + i * textHeight;
            gui.m_280488_(font, lines.get(i), x + 6, yy, colors.get(i));
        }
    }
}
