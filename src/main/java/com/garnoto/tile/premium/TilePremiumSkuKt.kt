/*
 * Builds one shared serializer for TilePremiumSku. It registers the annual, monthly and premium
 * protect subclasses with a Json configuration, then wraps that configuration with a polymorphic
 * serializer.
 */
@file:JvmName("TilePremiumSkuKt")

package com.garnoto.tile.premium

import com.pelsaza.utils.kotlin.KxSealedClassSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

val skuSerializer: KxSealedClassSerializer<TilePremiumSku> =
  Json {
    serializersModule = SerializersModule {
      // Any subtype not registered here cannot be encoded or decoded through this serializer.
      polymorphic(TilePremiumSku::class) {
        subclass(TilePremiumSku.AnnualPremiumSku.serializer())
        subclass(TilePremiumSku.MonthlyPremiumSku.serializer())
        subclass(TilePremiumSku.PremiumProtectSku.serializer())
      }
    }
  }
    .run {
      KxSealedClassSerializer(this, PolymorphicSerializer(TilePremiumSku::class))
    }
