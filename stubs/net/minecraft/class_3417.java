// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

// Each sound is a distinct event named after its field.
public class class_3417 {
    /**
     * The id of each event here is its field name under the minecraft namespace, unlike the game,
     * where each sound event is registered under a dotted sound name; this stub also puts nothing
     * in a registry.
     */
    public static final class_3414 field_14600 = new class_3414(new class_2960("minecraft", "field_14600"));
    public static final class_3414 field_14649 = new class_3414(new class_2960("minecraft", "field_14649"));
    public static final class_3414 field_14671 = new class_3414(new class_2960("minecraft", "field_14671"));
    public static final class_3414 field_14684 = new class_3414(new class_2960("minecraft", "field_14684"));
    public static final class_3414 field_14687 = new class_3414(new class_2960("minecraft", "field_14687"));
    public static final class_3414 field_14706 = new class_3414(new class_2960("minecraft", "field_14706"));
    public static final class_3414 field_14718 = new class_3414(new class_2960("minecraft", "field_14718"));
    public static final class_3414 field_14722 = new class_3414(new class_2960("minecraft", "field_14722"));
    public static final class_3414 field_14729 = new class_3414(new class_2960("minecraft", "field_14729"));
    public static final class_3414 field_14733 = new class_3414(new class_2960("minecraft", "field_14733"));
    public static final class_3414 field_14738 = new class_3414(new class_2960("minecraft", "field_14738"));
    public static final class_3414 field_14760 = new class_3414(new class_2960("minecraft", "field_14760"));
    public static final class_3414 field_14773 = new class_3414(new class_2960("minecraft", "field_14773"));
    public static final class_3414 field_14785 = new class_3414(new class_2960("minecraft", "field_14785"));
    public static final class_3414 field_14789 = new class_3414(new class_2960("minecraft", "field_14789"));
    public static final class_3414 field_14803 = new class_3414(new class_2960("minecraft", "field_14803"));
    public static final class_3414 field_14813 = new class_3414(new class_2960("minecraft", "field_14813"));
    public static final class_3414 field_14842 = new class_3414(new class_2960("minecraft", "field_14842"));
    public static final class_3414 field_14856 = new class_3414(new class_2960("minecraft", "field_14856"));
    public static final class_3414 field_14869 = new class_3414(new class_2960("minecraft", "field_14869"));
    public static final class_3414 field_14902 = new class_3414(new class_2960("minecraft", "field_14902"));
    public static final class_3414 field_14929 = new class_3414(new class_2960("minecraft", "field_14929"));
    public static final class_3414 field_14970 = new class_3414(new class_2960("minecraft", "field_14970"));
    public static final class_3414 field_14974 = new class_3414(new class_2960("minecraft", "field_14974"));
    public static final class_3414 field_15013 = new class_3414(new class_2960("minecraft", "field_15013"));
    public static final class_3414 field_15077 = new class_3414(new class_2960("minecraft", "field_15077"));
    public static final class_3414 field_15081 = new class_3414(new class_2960("minecraft", "field_15081"));
    public static final class_3414 field_15086 = new class_3414(new class_2960("minecraft", "field_15086"));
    public static final class_3414 field_15093 = new class_3414(new class_2960("minecraft", "field_15093"));
    public static final class_3414 field_15095 = new class_3414(new class_2960("minecraft", "field_15095"));
    public static final class_3414 field_15109 = new class_3414(new class_2960("minecraft", "field_15109"));
    public static final class_3414 field_15132 = new class_3414(new class_2960("minecraft", "field_15132"));
    public static final class_3414 field_15149 = new class_3414(new class_2960("minecraft", "field_15149"));
    public static final class_3414 field_15152 = new class_3414(new class_2960("minecraft", "field_15152"));
    public static final class_3414 field_15165 = new class_3414(new class_2960("minecraft", "field_15165"));
    public static final class_3414 field_15183 = new class_3414(new class_2960("minecraft", "field_15183"));
    public static final class_3414 field_15184 = new class_3414(new class_2960("minecraft", "field_15184"));
    public static final class_3414 field_15226 = new class_3414(new class_2960("minecraft", "field_15226"));
    public static final class_3414 field_15233 = new class_3414(new class_2960("minecraft", "field_15233"));
    public static final class_3414 field_15234 = new class_3414(new class_2960("minecraft", "field_15234"));
    public static final class_3414 field_15240 = new class_3414(new class_2960("minecraft", "field_15240"));
    public static final class_3414 field_20614 = new class_3414(new class_2960("minecraft", "field_20614"));
    public static final class_3414 field_23200 = new class_3414(new class_2960("minecraft", "field_23200"));
    public static final class_3414 field_23203 = new class_3414(new class_2960("minecraft", "field_23203"));
    public static final class_3414 field_23204 = new class_3414(new class_2960("minecraft", "field_23204"));
    public static final class_3414 field_27848 = new class_3414(new class_2960("minecraft", "field_27848"));
    public static final class_3414 field_27852 = new class_3414(new class_2960("minecraft", "field_27852"));
}
