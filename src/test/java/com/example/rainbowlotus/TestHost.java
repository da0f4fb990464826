package com.example.rainbowlotus;

import java.io.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;
import net.minecraftforge.fml.*;

/** Loads the mod as the stand-in host does, keeping its log, and builds small worlds. */
public final class TestHost {
    public static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    public static void load() {
        try {
            System.setErr(new PrintStream(LOG, true));
            ModList.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<String> tabItems() {
        return ModCreativeTab.RAINBOW_LOTUS.get().getDisplayItems().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.getItem()).getPath()).toList();
    }

    public static ResourceLocation id(String path) {
        return new ResourceLocation(RainbowLotus.MOD_ID, path);
    }

    /** A server level with a stone floor at y 63 from -8 to 8. */
    public static ServerLevel world() {
        load();
        ServerLevel level = new ServerLevel(Level.OVERWORLD);
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
        }
        return level;
    }

    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0.5, 64, 0.5);
        level.m_7967_(player);
        return player;
    }

    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    @SuppressWarnings("unchecked")
    public static <T> T place(Level level, BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState());
        return (T) level.m_7702_(pos);
    }
}
