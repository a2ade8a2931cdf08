/*
 * A stateless entity: it registers no tracked data, saves and loads nothing, and reports one size
 * for every pose, while its other overrides return fixed booleans and method_18002 builds a
 * class_2604 from the entity itself.
 */
package com.quadador.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

public class TitanTortoisePartEntity extends class_1297 {

    public TitanTortoisePartEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    protected void method_5693() {
    }

    protected void method_5749(class_2487 nbt) {
    }

    protected void method_5652(class_2487 nbt) {
    }

    public boolean method_5863() {
        return true;
    }

    @Override
    public boolean method_30948() {
        return true;
    }

    public boolean method_30949(class_1297 other) {
        return false;
    }

    public boolean method_5810() {
        return false;
    }

    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    /**
     * Pose is ignored; method_18385 takes width then height, giving 4.0 wide and 1.5 tall.
     */
    public class_4048 method_18377(class_4050 pose) {
        return class_4048.method_18385(4.0f, 1.5f);
    }

    public boolean method_31746() {
        return false;
    }
}
