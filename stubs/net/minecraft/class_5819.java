// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);

    float method_43057();

    double method_43058();

    double method_43059();

    static class_5819 method_43047() {
        return new Plain(new java.util.Random());
    }

    static class_5819 method_43049(long seed) {
        return new Plain(new java.util.Random(seed));
    }

    // Backed by java.util.Random.
    final class Plain implements class_5819 {
        private final java.util.Random random;

        Plain(java.util.Random random) {
            this.random = random;
        }

        public int method_43048(int bound) {
            return random.nextInt(bound);
        }

        public float method_43057() {
            return random.nextFloat();
        }

        public double method_43058() {
            return random.nextDouble();
        }

        public double method_43059() {
            return random.nextGaussian();
        }
    }
}
