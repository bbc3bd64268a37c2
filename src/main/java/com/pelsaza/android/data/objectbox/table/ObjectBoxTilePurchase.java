/*
 * Persists a purchase as a token, an SKU and a flag saying whether it has been uploaded, stored by
 * ObjectBox and exposed through the TilePurchase interface. Equality and hashing use those three
 * values and leave out the store key.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.TilePurchase;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Objects;

@Entity
public class ObjectBoxTilePurchase implements TilePurchase {
  /**
   * Package-private so ObjectBoxTilePurchaseCursor can write back the key it gets from put; it
   * stays 0 until the object is first stored.
   */
  @Id long id;
  private String token;
  private String sku;
  private boolean hasBeenUploaded = false;

  public ObjectBoxTilePurchase() {
  }

  public ObjectBoxTilePurchase(String token, String sku, boolean hasBeenUploaded) {
    this.token = token;
    this.sku = sku;
    this.hasBeenUploaded = hasBeenUploaded;
  }

  @Override
  public boolean equals(Object object) {
    // Any TilePurchase implementation can compare equal to this one, and id is not compared, so a
    // stored and an unstored copy with the same values are equal.
    if(!(object instanceof TilePurchase)) return false;
    TilePurchase that = (TilePurchase)object;
    return token.equals(that.getToken()) && sku.equals(that.getSku()) && hasBeenUploaded == that.getHasBeenUploaded();
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, keeping the two consistent.
    return Objects.hash(token, sku, hasBeenUploaded);
  }

  @Override
  public boolean getHasBeenUploaded() {
    return hasBeenUploaded;
  }

  @Override
  public String getSku() {
    return sku;
  }

  @Override
  public String getToken() {
    return token;
  }

  @Override
  public void setHasBeenUploaded(boolean hasBeenUploaded) {
    this.hasBeenUploaded = hasBeenUploaded;
  }

  @Override
  public String toString() {
    return "ObjectBoxTilePurchase{" +
        "id=" + id +
        ", token='" + token + '\'' +
        ", sku='" + sku + '\'' +
        ", hasBeenUploaded=" + hasBeenUploaded +
        '}';
  }
}
