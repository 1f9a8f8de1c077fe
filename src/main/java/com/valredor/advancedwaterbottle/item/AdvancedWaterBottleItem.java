/*
 * Makes a drink that stays in hand: each finished use with charges stored in the stack's custom
 * data spends one charge, sets the model value to the charges left and costs one point of
 * durability.
 */
package com.valredor.advancedwaterbottle.item;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;

public class AdvancedWaterBottleItem extends Item {
    public AdvancedWaterBottleItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The custom data is copied, edited and set back as a new component rather than changed in
        // place.
        CompoundTag custom = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // A stack without the tag reads 0 and is returned unchanged.
        int charges = custom.getIntOr("DrinkCharges", 0);
        if (charges > 0) {
            custom.putInt("DrinkCharges", charges - 1);
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(custom));
            // The model value mirrors the charges left.
            stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of((float) (charges - 1)), List.of(), List.of(), List.of()));
            // Example: 3 charges become 2 with model value 2.0, and the stack takes 1 damage in
            // the hand slot being used.
            stack.hurtAndBreak(1, entity, LivingEntity.getSlotForHand(entity.getUsedItemHand()));
        }
        // Not super: a vanilla drink would use up the stack, and the bottle stays in hand.
        return stack;
    }
}
