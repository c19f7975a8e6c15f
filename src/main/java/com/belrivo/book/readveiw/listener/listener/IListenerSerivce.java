/*
 * Defines a Binder interface with one call, getName, which returns a string and can cross process
 * boundaries. Stub.asInterface turns an IBinder into the interface, returning the local Stub when
 * the binder lives in this process and otherwise wrapping it in Proxy. Proxy.getName writes an
 * interface token into a Parcel and sends TRANSACTION_getName. On the receiving side,
 * Stub.onTransact checks the token, runs the implementation's getName and writes the answer back.
 * The descriptor string and transaction code must match on both ends.
 */
package com.belrivo.book.readveiw.listener.listener;

public interface IListenerSerivce extends android.os.IInterface{
    public String getName() throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.belrivo.book.readveiw.listener.listener.IListenerSerivce {
        private static final java.lang.String DESCRIPTOR = "com.belrivo.book.readveiw.listener.listener.IListenerSerivce";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. queryLocalInterface finds this Stub only when the binder
         * belongs to this process, and calls then go straight to it. Any other binder is wrapped
         * in a Proxy that marshals each call.
         */
        public static com.belrivo.book.readveiw.listener.listener.IListenerSerivce asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.belrivo.book.readveiw.listener.listener.IListenerSerivce))) {
                return ((com.belrivo.book.readveiw.listener.listener.IListenerSerivce) iin);
            }
            return new com.belrivo.book.readveiw.listener.listener.IListenerSerivce.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // INTERFACE_TRANSACTION is answered with the descriptor. Any code not matched here
            // goes to Binder's default handling.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getName: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.getName();
                    // The status must precede the result because Proxy calls readException before
                    // readString. The write order here has to match Proxy's read order.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.belrivo.book.readveiw.listener.listener.IListenerSerivce {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public java.lang.String getName() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getName, _data, _reply, 0);
                    // Rethrows any exception the remote side reported, before the string is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Both parcels return to the pool even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Proxy and onTransact must use this same code for getName.
         */
        static final int TRANSACTION_getName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

}
