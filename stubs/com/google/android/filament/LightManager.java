// Stand-in for com.google.android.filament.LightManager (Filament, not served by Maven Central):
// light components kept in memory. Builder.build adds one to an entity; getInstance gives its
// instance (0 when the entity has no light); the getters and setters read and write it by
// instance; destroy removes an entity's light.
package com.google.android.filament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LightManager {

    public enum Type {
        SUN,
        DIRECTIONAL,
        POINT,
        FOCUSED_SPOT,
        SPOT
    }

    private static final class Light {
        Type type;
        boolean castShadows;
        final float[] position = new float[3];
        final float[] direction = {0f, -1f, 0f};
        final float[] color = {1f, 1f, 1f};
        float intensity = 100000f;
        float falloff = 1f;
        float sunHaloFalloff = 20f;
        float sunHaloSize = 10f;
        float sunAngularRadius = 0.545f;
        float innerConeAngle = 0f;
        float outerConeAngle = (float) (Math.PI / 4);
    }

    private final Map<Integer, Integer> instanceByEntity = new HashMap<>();
    /** Index 0 is no instance. */
    private final List<Light> lights = new ArrayList<>();

    LightManager() {
        lights.add(null);
    }

    @EntityInstance
    public synchronized int getInstance(int entity) {
        Integer instance = instanceByEntity.get(entity);
        return instance == null ? 0 : instance;
    }

    public synchronized void destroy(int entity) {
        Integer instance = instanceByEntity.remove(entity);
        if (instance != null) {
            lights.set(instance, null);
        }
    }

    synchronized void add(int entity, Light light) {
        destroy(entity);
        lights.add(light);
        instanceByEntity.put(entity, lights.size() - 1);
    }

    private synchronized Light light(@EntityInstance int i) {
        Light light = i > 0 && i < lights.size() ? lights.get(i) : null;
        if (light == null) {
            throw new IllegalArgumentException("No light instance " + i);
        }
        return light;
    }

    public Type getType(@EntityInstance int i) {
        return light(i).type;
    }

    public boolean isShadowCaster(@EntityInstance int i) {
        return light(i).castShadows;
    }

    public float[] getPosition(@EntityInstance int i, float[] out) {
        return copy(light(i).position, out);
    }

    public float[] getDirection(@EntityInstance int i, float[] out) {
        return copy(light(i).direction, out);
    }

    public float[] getColor(@EntityInstance int i, float[] out) {
        return copy(light(i).color, out);
    }

    public void setColor(@EntityInstance int i, float linearR, float linearG, float linearB) {
        float[] color = light(i).color;
        color[0] = linearR;
        color[1] = linearG;
        color[2] = linearB;
    }

    public float getIntensity(@EntityInstance int i) {
        return light(i).intensity;
    }

    public void setIntensity(@EntityInstance int i, float intensity) {
        light(i).intensity = intensity;
    }

    public float getFalloff(@EntityInstance int i) {
        return light(i).falloff;
    }

    public float getSunHaloFalloff(@EntityInstance int i) {
        return light(i).sunHaloFalloff;
    }

    public float getSunHaloSize(@EntityInstance int i) {
        return light(i).sunHaloSize;
    }

    public float getSunAngularRadius(@EntityInstance int i) {
        return light(i).sunAngularRadius;
    }

    public float getInnerConeAngle(@EntityInstance int i) {
        return light(i).innerConeAngle;
    }

    public float getOuterConeAngle(@EntityInstance int i) {
        return light(i).outerConeAngle;
    }

    /**
     * A null array gets a new 3-float array, as in Filament, but a shorter array is also replaced
     * here, where Filament throws ArrayIndexOutOfBoundsException.
     */
    private static float[] copy(float[] value, float[] out) {
        if (out == null || out.length < 3) {
            out = new float[3];
        }
        System.arraycopy(value, 0, out, 0, 3);
        return out;
    }

    public static class Builder {
        private final Light light = new Light();

        public Builder(Type type) {
            light.type = type;
        }

        public Builder castShadows(boolean enable) {
            light.castShadows = enable;
            return this;
        }

        public Builder position(float x, float y, float z) {
            light.position[0] = x;
            light.position[1] = y;
            light.position[2] = z;
            return this;
        }

        public Builder direction(float x, float y, float z) {
            light.direction[0] = x;
            light.direction[1] = y;
            light.direction[2] = z;
            return this;
        }

        public Builder color(float linearR, float linearG, float linearB) {
            light.color[0] = linearR;
            light.color[1] = linearG;
            light.color[2] = linearB;
            return this;
        }

        public Builder intensity(float intensity) {
            light.intensity = intensity;
            return this;
        }

        public Builder falloff(float radius) {
            light.falloff = radius;
            return this;
        }

        public Builder sunHaloFalloff(float haloFalloff) {
            light.sunHaloFalloff = haloFalloff;
            return this;
        }

        public Builder sunHaloSize(float haloSize) {
            light.sunHaloSize = haloSize;
            return this;
        }

        public Builder sunAngularRadius(float angularRadius) {
            light.sunAngularRadius = angularRadius;
            return this;
        }

        /**
         * Both angles are stored as given in this stub, while Filament clamps outer between 0.5
         * degrees and pi/2 and inner between 0 and outer.
         */
        public Builder spotLightCone(float inner, float outer) {
            light.innerConeAngle = inner;
            light.outerConeAngle = outer;
            return this;
        }

        /** Adds the light to the entity. */
        public void build(Engine engine, int entity) {
            engine.getLightManager().add(entity, light);
        }
    }
}
