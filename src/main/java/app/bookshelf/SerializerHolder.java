/*
 * Returns the shared UpdateStoreDataSerializer object as a KSerializer.
 */
package app.bookshelf;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
   public final KSerializer serializer() {
      return UpdateStoreDataSerializer.INSTANCE;
   }
}
