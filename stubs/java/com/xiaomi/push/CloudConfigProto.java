package com.xiaomi.push;

import java.io.IOException;

/**
 * REPLACEMENT for the push SDK's cloud configuration message: own code written from its callers
 * (CloudConfigManager, FetchConfigTask), which read only the config version (field 1, varint).
 */
public final class CloudConfigProto {

    private CloudConfigProto() {
    }

    public static final class Config extends Message2 {
        private int version;
        private boolean hasVersion;
        private int memoizedSize = -1;

        public static Config parseFrom(byte[] data) {
            Config config = new Config();
            config.mergeFrom(data);
            return config;
        }

        public static Config readFrom(CodedInputStream2 input) throws IOException {
            Config config = new Config();
            config.mergeFrom(input);
            return config;
        }

        public int getVersion() {
            return version;
        }

        public boolean hasVersion() {
            return hasVersion;
        }

        public Config setVersion(int value) {
            hasVersion = true;
            version = value;
            memoizedSize = -1;
            return this;
        }

        @Override
        public int getSerializedSize() {
            if (memoizedSize < 0) {
                computeSize();
            }
            return memoizedSize;
        }

        @Override
        public int computeSize() {
            int size = 0;
            if (hasVersion) {
                size += CodedOutputStream2.computeInt32Size(1, version);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public Message2 mergeFrom(CodedInputStream2 input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    setVersion(input.readInt32());
                } else if (!parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputStream2 out) throws IOException {
            if (hasVersion) {
                out.writeInt32(1, version);
            }
        }
    }
}
