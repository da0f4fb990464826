package com.example.rainbowlotus.flower;

import static com.example.rainbowlotus.TestHost.place;
import static org.junit.jupiter.api.Assertions.*;
import java.util.*;
import com.example.rainbowlotus.*;
import com.example.rainbowlotus.client.*;
import com.example.rainbowlotus.item.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;
import vazkii.botania.api.block_entity.*;
import vazkii.botania.client.fx.*;
import vazkii.botania.common.block.*;

/** J3 to J6. */
class FlowersTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    final ServerLevel level = TestHost.world();
    final ServerPlayer player = TestHost.player(level);
    final ItemStack petals = new ItemStack(ModItems.ETERNAL_PETAL.get(), 3);

    InteractionResult use(BlockPos pos) {
        player.setItemInHand(petals);
        return player.useItemOn(pos, Direction.UP);
    }

    List<String> messages() {
        return player.messages.stream().map(Component::getString).toList();
    }

    @Test
    void marksAGeneratingFlowerOnceForOnePetal() {
        GeneratingFlowerBlockEntity flower = place(level, POS, BotaniaFlowerBlocks.hydroangeas);
        assertEquals(InteractionResult.CONSUME, use(POS));
        assertEquals(InteractionResult.CONSUME, use(POS));
        assertEquals(2, petals.getCount());
        assertEquals(List.of("The flower will bloom forever.", "This flower is already eternal."), messages());
        assertInstanceOf(SparkleParticleData.class, level.sentParticles.get(0));
        assertEquals(8, level.particleCount);
        var loaded = BotaniaFlowerBlocks.HYDROANGEAS.create(POS, flower.getBlockState());
        loaded.load(flower.saveWithoutMetadata());
        assertTrue(loaded.getPersistentData().getBoolean(EternalPetalItem.KEY_ETERNAL));
        assertEquals("Use on a generating flower to keep it from withering.", petals.getTooltipLines(player, TooltipFlag.NORMAL).get(1).getString());
    }

    @Test
    void creativeKeepsThePetalIrisotosRefusesItAndOtherBlocksIgnoreIt() {
        player.m_150110_().f_35937_ = true;
        place(level, POS, BotaniaFlowerBlocks.endoflame);
        use(POS);
        assertEquals(3, petals.getCount());
        GeneratingFlowerBlockEntity irisotos = place(level, POS.east(), ModFlowerBlocks.IRISOTOS.get());
        assertEquals(InteractionResult.PASS, use(POS.east()));
        assertEquals(InteractionResult.PASS, use(POS.below()));
        assertFalse(irisotos.getPersistentData().getBoolean(EternalPetalItem.KEY_ETERNAL));
        assertEquals(List.of("The flower will bloom forever.", "The Irisotos refuses the Eternal Petal."), messages());
    }

    @Test
    void onlyTheEternalHydroangeasOutlivesTheDecayTime() {
        GeneratingFlowerBlockEntity eternal = place(level, POS, BotaniaFlowerBlocks.hydroangeas);
        place(level, POS.west(), BotaniaFlowerBlocks.hydroangeas);
        use(POS);
        TestHost.tick(level, 72001);
        assertTrue(level.m_8055_(POS.west()).m_60713_(Blocks.DEAD_BUSH));
        TestHost.tick(level, 72001);
        assertSame(eternal, level.m_7702_(POS));
        assertTrue(eternal.getMana() > 0);
    }

    @Test
    void irisotosCountsTheWorkingKindsInRangeAndMakesManaFromThem() {
        IrisotosBlockEntity irisotos = place(level, POS, ModFlowerBlocks.IRISOTOS.get());
        place(level, POS.east(), BotaniaFlowerBlocks.hydroangeas);
        place(level, POS.west(), BotaniaFlowerBlocks.endoflame);
        place(level, POS.offset(IrisotosBlockEntity.RANGE + 1, 0, 0), BotaniaFlowerBlocks.thermalily);
        TestHost.tick(level, 10);
        assertTrue(irisotos.isFlowerWorking(0) && irisotos.isFlowerWorking(1));
        assertFalse(irisotos.isFlowerWorking(2));
        int two = irisotos.getMana();
        level.removeBlock(POS.west());
        TestHost.tick(level, 10);
        int one = irisotos.getMana() - two;
        level.removeBlock(POS.east());
        TestHost.tick(level, (int) IrisotosBlockEntity.WORKING_TICKS + 1);
        int none = irisotos.getMana();
        TestHost.tick(level, 10);
        assertTrue(two > one && one > 0);
        assertEquals(none, irisotos.getMana());
    }

    @Test
    void wandHudListsTheTrackedKindsTheStatusAndTheMana() {
        IrisotosBlockEntity irisotos = place(level, POS, ModFlowerBlocks.IRISOTOS.get());
        place(level, POS.east(), BotaniaFlowerBlocks.hydroangeas);
        TestHost.tick(level, 5);
        GuiGraphics gui = new GuiGraphics();
        irisotos.getCapability(vazkii.botania.api.BotaniaForgeClientCapabilities.WAND_HUD, null).resolve().orElseThrow().renderHUD(gui, Minecraft.getInstance());
        assertEquals(List.of("Irisotos", irisotos.getMana() + "/2000", "\u2714 Hydroangeas", "\u2718 Endoflame", "\u2718 Thermalily", "Working: 1 / 3"),
                gui.drawn.stream().filter(d -> !d.kind().equals("fill")).map(GuiGraphics.Drawn::text).toList());
        assertEquals(irisotos.getColor(), gui.drawn.get(1).color());
    }
}
