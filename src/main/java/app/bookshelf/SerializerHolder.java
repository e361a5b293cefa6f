package app.bookshelf;

import V2.KSerializer;

public final class SerializerHolder {
   /**
    * Returns the same UpdateStoreDataSerializer INSTANCE on every call, never a new one.
    */
   public final KSerializer serializer() {
      return UpdateStoreDataSerializer.INSTANCE;
   }
}
