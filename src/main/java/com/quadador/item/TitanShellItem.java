/*
 * Subclasses class_1792 with no added behavior; the constructor only forwards its settings.
 */
package com.quadador.item;

import net.minecraft.class_1792;

public class TitanShellItem extends class_1792 {

    public TitanShellItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
