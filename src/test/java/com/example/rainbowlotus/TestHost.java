package com.example.rainbowlotus;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod as the stand-in host does, keeping its log, and builds small worlds. */
public final class TestHost {
    public static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    public static void load() {
        try {
            System.setErr(new PrintStream(LOG, true));
            ModLoader.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
}
