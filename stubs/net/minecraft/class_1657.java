// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import com.mojang.datafixers.util.Either;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;

import org.jetbrains.annotations.Nullable;

/**
 * PlayerEntity: a name, an inventory whose selected slot is the main hand, abilities, item
 * cooldowns, recorded messages, an open screen handler, and the actions a player takes.
 */
public abstract class class_1657 extends class_1309 {
    /** The players' entity type: player-sized, no factory, not put in the registry. */
    private static final class_1299<class_1657> PLAYER = FabricEntityTypeBuilder
            .<class_1657>create(class_1311.field_17715, null)
            .dimensions(class_4048.method_18385(0.6f, 1.8f))
            .build();

    /** Host: the texts sent to this player (getString()), with whether each went to the action bar. */
    public final List<String> messages = new ArrayList<>();
    public final List<Boolean> actionBar = new ArrayList<>();
    /** currentScreenHandler: the open screen's handler, null when no screen is open. */
    @Nullable
    public class_1703 field_7512;
    /** Host: the title of the open screen, null when none is open. */
    @Nullable
    public class_2561 screenTitle;

    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();
    private int syncId;
    @Nullable
    private class_2338 sleepingPos;

    /** Host constructor. Max health 20 and attack damage 1, the living defaults with the player's hit. */
    protected class_1657(class_1937 world, String name) {
        super(PLAYER, world);
        this.name = name;
        method_5996(class_5134.field_23716).method_6192(20.0);
        method_5996(class_5134.field_23721).method_6192(1.0);
        method_6033(method_6063());
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    /** Ticks the living body, then the cooldowns; an open screen that can no longer be used closes. */
    @Override
    public void method_5773() {
        super.method_5773();
        itemCooldownManager.update();
        if (field_7512 != null && !field_7512.method_7597(this)) {
            method_7346();
        }
    }

    // ---- hands: the main hand is the selected main slot ----

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_5438(inventory.field_7545) : inventory.offHand;
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            inventory.method_5447(inventory.field_7545, stack);
        } else {
            inventory.offHand = stack;
        }
    }

    // ---- messages ----

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
        actionBar.add(overlay);
    }

    // ---- screens ----

    /** openHandledScreen: closes the open screen, then builds the new handler through the factory. */
    public OptionalInt method_17355(@Nullable class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        if (field_7512 != null) {
            method_7346();
        }
        syncId = syncId % 100 + 1;
        class_1703 handler = factory.method_17357(syncId, inventory, this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        field_7512 = handler;
        screenTitle = factory.method_5476();
        return OptionalInt.of(syncId);
    }

    /** closeHandledScreen: tells the handler it closed and forgets it. */
    public void method_7346() {
        class_1703 handler = field_7512;
        field_7512 = null;
        screenTitle = null;
        if (handler != null) {
            handler.method_7595(this);
        }
    }

    // ---- sleeping ----

    /**
     * trySleep: the stand-in's one rule is the time of day; sleeping works from 12542 to 23459
     * (of 24000), otherwise it fails with "You can only sleep at night".
     */
    public Either<class_1658, class_3902> method_7269(class_2338 pos) {
        long timeOfDay = method_37908().method_8510() % 24000L;
        if (timeOfDay < 12542L || timeOfDay > 23459L) {
            return Either.left(class_1658.NOT_POSSIBLE_NOW);
        }
        sleepingPos = pos;
        return Either.right(class_3902.field_17274);
    }

    /** Host: where the player sleeps, null when awake. */
    @Nullable
    public class_2338 sleepingPos() {
        return sleepingPos;
    }

    /** SleepFailureReason: only the reason the stand-in gives. */
    public enum class_1658 {
        NOT_POSSIBLE_NOW("You can only sleep at night");

        private final String message;

        class_1658(String message) {
            this.message = message;
        }

        public class_2561 method_19206() {
            return class_2561.method_43470(message);
        }
    }

    // ---- the actions a player takes (host hooks, in the game's order) ----

    /**
     * Host hook: uses the stack in the hand. UseItemCallback first (a result other than PASS wins),
     * nothing while the item cools down, then Item.use; its stack replaces the hand's stack.
     */
    public class_1269 useItem(class_1268 hand) {
        class_1937 world = method_37908();
        class_1271<class_1799> callback = UseItemCallback.EVENT.invoker().interact(this, world, hand);
        if (callback.method_5467() != class_1269.field_5811) {
            return callback.method_5467();
        }
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || itemCooldownManager.isCoolingDown(stack.method_7909())) {
            return class_1269.field_5811;
        }
        class_1271<class_1799> result = stack.method_7909().method_7836(world, this, hand);
        class_1799 after = result.method_5466();
        method_6122(hand, after == null || after.method_7960() ? class_1799.field_8037 : after);
        return result.method_5467();
    }

    /** Host hook: uses the stack in the hand on the block at pos (Item.useOnBlock with its context). */
    public class_1269 useItemOnBlock(class_2338 pos, class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || itemCooldownManager.isCoolingDown(stack.method_7909())) {
            return class_1269.field_5811;
        }
        class_1269 result = stack.method_7909().method_7884(new class_1838(method_37908(), this, hand, stack, pos));
        clearIfUsedUp(hand);
        return result;
    }

    /**
     * Host hook: interacts with an entity. The entity answers first (method_5688); when it does
     * not accept, a living target gets Item.useOnEntity with the stack in the hand.
     */
    public class_1269 interactEntity(class_1297 entity, class_1268 hand) {
        class_1269 result = entity.method_5688(this, hand);
        if (result.method_23665()) {
            clearIfUsedUp(hand);
            return result;
        }
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && entity instanceof class_1309 living) {
            class_1269 used = stack.method_7909().method_7847(stack, this, living, hand);
            clearIfUsedUp(hand);
            if (used.method_23665()) {
                return used;
            }
        }
        return class_1269.field_5811;
    }

    /**
     * Host hook: hits the target with the main hand: a player-attack damage of the attack-damage
     * attribute plus a sword's damage, then Item.postHit when it landed on a living target.
     */
    public void attackEntity(class_1297 target) {
        class_1799 stack = method_5998(class_1268.field_5808);
        float damage = (float) method_26825(class_5134.field_23721);
        if (stack.method_7909() instanceof class_1829 sword) {
            damage += sword.method_8020();
        }
        boolean landed = target.method_5643(method_37908().method_48963().method_48802(this), damage);
        if (landed && target instanceof class_1309 living && !stack.method_7960()) {
            stack.method_7909().method_7873(stack, living, this);
            clearIfUsedUp(class_1268.field_5808);
        }
    }

    private void clearIfUsedUp(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack != class_1799.field_8037 && stack.method_7960()) {
            method_6122(hand, class_1799.field_8037);
        }
    }
}
