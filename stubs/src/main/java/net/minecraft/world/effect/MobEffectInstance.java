// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import java.util.*;
import com.mojang.serialization.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class MobEffectInstance {
	public static final int INFINITE_DURATION = -1;
	MobEffect effect;
	int duration;
	int amplifier;
	boolean ambient;
	boolean visible;
	boolean showIcon;
	private MobEffectInstance hiddenEffect;
	Optional<FactorData> factorData;
	List<ItemStack> curativeItems = new ArrayList<>();
	public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this(effect, duration, amplifier, ambient, visible, showIcon, null, Optional.empty());
	}
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon, MobEffectInstance hiddenEffect, Optional<FactorData> factorData) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
		this.hiddenEffect = hiddenEffect;
		this.factorData = factorData;
	}
	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon, other.hiddenEffect, other.factorData);
	}
	public MobEffect getEffect() { return effect; }
	public MobEffect m_19544_() { return effect; }
	public int getDuration() { return duration; }
	public int getAmplifier() { return amplifier; }
	public boolean isAmbient() { return ambient; }
	public boolean isVisible() { return visible; }
	public boolean showIcon() { return showIcon; }
	public boolean isInfiniteDuration() { return duration == INFINITE_DURATION; }
	public Optional<FactorData> getFactorData() { return factorData; }
	public List<ItemStack> getCurativeItems() { return curativeItems; }
	public void setCurativeItems(List<ItemStack> items) { curativeItems = items; }
	private boolean endsBefore(MobEffectInstance other) { return !isInfiniteDuration() && (other.isInfiniteDuration() || duration < other.duration); }
	private void takeDetails(MobEffectInstance other) {
		duration = other.duration;
		amplifier = other.amplifier;
		ambient = other.ambient;
		visible = other.visible;
		showIcon = other.showIcon;
	}
	public boolean update(MobEffectInstance other) {
		if (other.amplifier > amplifier) {
			if (other.endsBefore(this)) hiddenEffect = new MobEffectInstance(this);
			takeDetails(other);
			return true;
		}
		if (endsBefore(other)) {
			if (other.amplifier == amplifier) {
				takeDetails(other);
				return true;
			}
			if (hiddenEffect == null) hiddenEffect = new MobEffectInstance(other);
			else hiddenEffect.update(other);
		}
		// Returns false when only ambient, visible or showIcon differ; the game's update applies
		// those and returns true.
		return false;
	}
	/**
	 * Only counts down; no effect is applied, unlike the game's tick, which takes the entity and
	 * applies the effect.
	 */
	public boolean tick() {
		if (hiddenEffect != null) hiddenEffect.tick();
		if (duration > 0 && --duration == 0 && hiddenEffect != null) {
			var next = hiddenEffect;
			takeDetails(next);
			hiddenEffect = next.hiddenEffect;
		}
		return duration != 0;
	}
	/**
	 * Holds only the padding duration, where the game's FactorData also tracks factor start,
	 * target, current and previous values.
	 */
	public record FactorData(int paddingDuration) {
		public static final Codec<FactorData> CODEC = new Codec<>() {
			public Codec.DataResult<Tag> encodeStart(NbtOps ops, FactorData data) {
				var tag = new CompoundTag();
				tag.putInt("padding_duration", data.paddingDuration);
				return Codec.DataResult.success(tag);
			}
			public Codec.DataResult<FactorData> parse(NbtOps ops, Tag tag) {
				return tag instanceof CompoundTag c && c.contains("padding_duration") ? Codec.DataResult.success(new FactorData(c.getInt("padding_duration"))) : Codec.DataResult.error("not factor data: " + tag);
			}
		};
	}
}
