package dalvobex;

import com.fenrano.api.AbstractParser;
import com.fenrano.api.ByteString;
import com.fenrano.api.CodedInputStream;
import com.fenrano.api.CodedOutputStream;
import com.fenrano.api.Descriptors;
import com.fenrano.api.ExtensionRegistryLite;
import com.fenrano.api.GeneratedMessageV3;
import com.fenrano.api.Internal;
import com.fenrano.api.InvalidProtocolBufferException;
import com.fenrano.api.MessageOrBuilder;
import com.fenrano.api.Parser;
import com.fenrano.api.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class EventInterpretFusion {

    public interface TrafficExtInterpretInfoOrBuilder extends MessageOrBuilder {

        /**
         * @return Whether the eta field is set.
         */
        boolean hasEta();

        /**
         * @return The eta.
         */
        int getEta();

        /**
         * @return Whether the eda field is set.
         */
        boolean hasEda();

        /**
         * @return The eda.
         */
        int getEda();

        /**
         * @return Whether the videoUrl field is set.
         */
        boolean hasVideoUrl();

        /**
         * @return The videoUrl.
         */
        String getVideoUrl();

        /**
         * @return The bytes for videoUrl.
         */
        ByteString
            getVideoUrlBytes();

        /**
         * @return Whether the imgUrl field is set.
         */
        boolean hasImgUrl();

        /**
         * @return The imgUrl.
         */
        String getImgUrl();

        /**
         * @return The bytes for imgUrl.
         */
        ByteString
            getImgUrlBytes();

        /**
         * @return Whether the vImgUrl field is set.
         */
        boolean hasVImgUrl();

        /**
         * @return The vImgUrl.
         */
        String getVImgUrl();

        /**
         * @return The bytes for vImgUrl.
         */
        ByteString
            getVImgUrlBytes();

        /**
         * @return Whether the usefulCount field is set.
         */
        boolean hasUsefulCount();

        /**
         * @return The usefulCount.
         */
        int getUsefulCount();

        /**
         * @return Whether the uselessCount field is set.
         */
        boolean hasUselessCount();

        /**
         * @return The uselessCount.
         */
        int getUselessCount();

        /**
         * @return Whether the imgInterval field is set.
         */
        boolean hasImgInterval();

        /**
         * @return The imgInterval.
         */
        int getImgInterval();

        /**
         * @return Whether the imgSource field is set.
         */
        boolean hasImgSource();

        /**
         * @return The imgSource.
         */
        String getImgSource();

        /**
         * @return The bytes for imgSource.
         */
        ByteString
            getImgSourceBytes();

        /**
         * @return Whether the interpretationId field is set.
         */
        boolean hasInterpretationId();

        /**
         * @return The interpretationId.
         */
        long getInterpretationId();

        /**
         * @return Whether the drvRemainEta field is set.
         */
        boolean hasDrvRemainEta();

        /**
         * @return The drvRemainEta.
         */
        int getDrvRemainEta();

        /**
         * @return Whether the drvRemainEda field is set.
         */
        boolean hasDrvRemainEda();

        /**
         * @return The drvRemainEda.
         */
        int getDrvRemainEda();
    }

    /**
     * Message with twelve optional fields, numbered 1 to 12 on the wire. Presence of each field is
     * tracked by one bit in bitField0_, not by its value, so a field set to 0 or "" still counts
     * as set and is still written.
     */
    public static final class TrafficExtInterpretInfo extends
            GeneratedMessageV3 implements TrafficExtInterpretInfoOrBuilder {

        // Use TrafficExtInterpretInfo.newBuilder() to construct.
        private TrafficExtInterpretInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Gives each field the value its getter reports when unset. bitField0_ stays 0, so nothing
         * counts as set.
         */
        public TrafficExtInterpretInfo() {
            eta_ = 0;
            eda_ = 0;
            videoUrl_ = "";
            imgUrl_ = "";
            vImgUrl_ = "";
            usefulCount_ = 0;
            uselessCount_ = 0;
            imgInterval_ = 0;
            imgSource_ = "";
            interpretationId_ = 0L;
            drvRemainEta_ = 0;
            drvRemainEda_ = 0;
        }

        public static final Descriptors.Descriptor
            getDescriptor() {
            return EventInterpretFusion.getTrafficExtInterpretInfoDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
            // Binds reflection-based field access to this class and its Builder on first use.
            // Later calls reuse the same table.
            return EventInterpretFusion.getTrafficExtInterpretInfoFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            TrafficExtInterpretInfo.class, Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Fields read from the wire that this message does not declare. They stay attached to
            // the instance.
            return unknownFields;
        }

        // Static accessors that let the builder reach this message's state.
        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Static accessors that let code outside the instance read or replace its private-state
         * fields directly.
         */
        public static UnknownFieldSet unknownFieldsOf(TrafficExtInterpretInfo instance) {
            return instance.unknownFields;
        }

        /**
         * Presence mask: bit (n - 1) marks field number n as set. 0x00000001 is eta (field 1) and
         * 0x00000800 is drvRemainEda (field 12). For example, 0x00000005 means only eta and
         * videoUrl are set. writeTo, getSerializedSize, equals and hashCode all read these bits,
         * and a field whose bit is clear is skipped even if its value is non-zero.
         */
        public int bitField0_;
        /**
         * Replaces the whole mask rather than OR-ing into it, so callers must pass every presence
         * bit they want kept. The static value setters below never touch this mask, so a value
         * stored through them is not serialized until its bit is set here.
         */
        public static int setBitField0(TrafficExtInterpretInfo instance, int bitField0_) {
            return instance.bitField0_ = bitField0_;
        }

        public int eta_;
        /**
         * @return Whether the eta field is set.
         */
        @Override
        public boolean hasEta() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * @return The eta.
         */
        @Override
        public int getEta() {
            return eta_;
        }

        /**
         * Stores the value without setting its presence bit 0x00000002, and returns the value it
         * stored.
         */
        public static int setEda4(TrafficExtInterpretInfo instance, int eda_) {
            return instance.eda_ = eda_;
        }

        public int eda_;
        /**
         * @return Whether the eda field is set.
         */
        @Override
        public boolean hasEda() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * @return The eda.
         */
        @Override
        public int getEda() {
            return eda_;
        }

        /**
         * Stores the raw reference, which must be a String or a ByteString. The presence bit
         * 0x00000004 is left unchanged.
         */
        public static Object setVideoUrlObject(TrafficExtInterpretInfo instance, Object videoUrl_) {
            return instance.videoUrl_ = videoUrl_;
        }

        public static Object getVideoUrlObject(TrafficExtInterpretInfo instance) {
            return instance.videoUrl_;
        }

        /**
         * Holds either a String or a ByteString. The getters swap one form for the other and cache
         * the result here. The field is volatile so a swapped reference written by one thread is
         * seen whole by another. Anything stored through setVideoUrlObject must be one of those
         * two types, or the casts in the getters throw ClassCastException.
         */
        public volatile Object videoUrl_;
        /**
         * @return Whether the videoUrl field is set.
         */
        @Override
        public boolean hasVideoUrl() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * @return The videoUrl.
         */
        @Override
        public String getVideoUrl() {
            Object ref = videoUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = 
                    (ByteString) ref;
                // The bytes are decoded on every call, but the decoded String replaces them only
                // when they are valid UTF-8. Invalid input keeps its original bytes, so writeTo
                // sends them back unchanged instead of the lossy decoded text.
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    videoUrl_ = s;
                }
                return s;
            }
        }
        /**
         * @return The bytes for videoUrl.
         */
        @Override
        public ByteString
            getVideoUrlBytes() {
            Object ref = videoUrl_;
            if (ref instanceof String) {
                // Encodes the String once and caches the ByteString in its place. Later byte reads
                // and writeTo then reuse it, and getVideoUrl keeps working because valid UTF-8
                // decodes back to the same text.
                ByteString b = 
                    ByteString.copyFromUtf8((String) ref);
                videoUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static Object setImgUrlObject(TrafficExtInterpretInfo instance, Object imgUrl_) {
            return instance.imgUrl_ = imgUrl_;
        }

        public static Object getImgUrlObject(TrafficExtInterpretInfo instance) {
            return instance.imgUrl_;
        }

        public volatile Object imgUrl_;
        /**
         * @return Whether the imgUrl field is set.
         */
        @Override
        public boolean hasImgUrl() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * @return The imgUrl.
         */
        @Override
        public String getImgUrl() {
            Object ref = imgUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = 
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    imgUrl_ = s;
                }
                return s;
            }
        }
        /**
         * @return The bytes for imgUrl.
         */
        @Override
        public ByteString
            getImgUrlBytes() {
            Object ref = imgUrl_;
            if (ref instanceof String) {
                ByteString b = 
                    ByteString.copyFromUtf8((String) ref);
                imgUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static Object setVImgUrlObject(TrafficExtInterpretInfo instance, Object vImgUrl_) {
            return instance.vImgUrl_ = vImgUrl_;
        }

        public static Object getVImgUrlObject(TrafficExtInterpretInfo instance) {
            return instance.vImgUrl_;
        }

        public volatile Object vImgUrl_;
        /**
         * @return Whether the vImgUrl field is set.
         */
        @Override
        public boolean hasVImgUrl() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * @return The vImgUrl.
         */
        @Override
        public String getVImgUrl() {
            Object ref = vImgUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = 
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    vImgUrl_ = s;
                }
                return s;
            }
        }
        /**
         * @return The bytes for vImgUrl.
         */
        @Override
        public ByteString
            getVImgUrlBytes() {
            Object ref = vImgUrl_;
            if (ref instanceof String) {
                ByteString b = 
                    ByteString.copyFromUtf8((String) ref);
                vImgUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static int setUsefulCount3(TrafficExtInterpretInfo instance, int usefulCount_) {
            return instance.usefulCount_ = usefulCount_;
        }

        public int usefulCount_;
        /**
         * @return Whether the usefulCount field is set.
         */
        @Override
        public boolean hasUsefulCount() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * @return The usefulCount.
         */
        @Override
        public int getUsefulCount() {
            return usefulCount_;
        }

        public static int setUselessCount3(TrafficExtInterpretInfo instance, int uselessCount_) {
            return instance.uselessCount_ = uselessCount_;
        }

        public int uselessCount_;
        /**
         * @return Whether the uselessCount field is set.
         */
        @Override
        public boolean hasUselessCount() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * @return The uselessCount.
         */
        @Override
        public int getUselessCount() {
            return uselessCount_;
        }

        public static int setImgInterval4(TrafficExtInterpretInfo instance, int imgInterval_) {
            return instance.imgInterval_ = imgInterval_;
        }

        public int imgInterval_;
        /**
         * @return Whether the imgInterval field is set.
         */
        @Override
        public boolean hasImgInterval() {
            return ((bitField0_ & 0x00000080) != 0);
        }
        /**
         * @return The imgInterval.
         */
        @Override
        public int getImgInterval() {
            return imgInterval_;
        }

        public static Object setImgSourceObject(TrafficExtInterpretInfo instance, Object imgSource_) {
            return instance.imgSource_ = imgSource_;
        }

        public static Object getImgSourceObject(TrafficExtInterpretInfo instance) {
            return instance.imgSource_;
        }

        public volatile Object imgSource_;
        /**
         * @return Whether the imgSource field is set.
         */
        @Override
        public boolean hasImgSource() {
            return ((bitField0_ & 0x00000100) != 0);
        }
        /**
         * @return The imgSource.
         */
        @Override
        public String getImgSource() {
            Object ref = imgSource_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = 
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    imgSource_ = s;
                }
                return s;
            }
        }
        /**
         * @return The bytes for imgSource.
         */
        @Override
        public ByteString
            getImgSourceBytes() {
            Object ref = imgSource_;
            if (ref instanceof String) {
                ByteString b = 
                    ByteString.copyFromUtf8((String) ref);
                imgSource_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Stores the 64-bit value. It is written only while bit 0x00000200 is set.
         */
        public static long setInterpretationId4(TrafficExtInterpretInfo instance, long interpretationId_) {
            return instance.interpretationId_ = interpretationId_;
        }

        public long interpretationId_;
        /**
         * @return Whether the interpretationId field is set.
         */
        @Override
        public boolean hasInterpretationId() {
            return ((bitField0_ & 0x00000200) != 0);
        }
        /**
         * @return The interpretationId.
         */
        @Override
        public long getInterpretationId() {
            return interpretationId_;
        }

        public static int setDrvRemainEta3(TrafficExtInterpretInfo instance, int drvRemainEta_) {
            return instance.drvRemainEta_ = drvRemainEta_;
        }

        public int drvRemainEta_;
        /**
         * @return Whether the drvRemainEta field is set.
         */
        @Override
        public boolean hasDrvRemainEta() {
            return ((bitField0_ & 0x00000400) != 0);
        }
        /**
         * @return The drvRemainEta.
         */
        @Override
        public int getDrvRemainEta() {
            return drvRemainEta_;
        }

        public static int setDrvRemainEda3(TrafficExtInterpretInfo instance, int drvRemainEda_) {
            return instance.drvRemainEda_ = drvRemainEda_;
        }

        public int drvRemainEda_;
        /**
         * @return Whether the drvRemainEda field is set.
         */
        @Override
        public boolean hasDrvRemainEda() {
            return ((bitField0_ & 0x00000800) != 0);
        }
        /**
         * @return The drvRemainEda.
         */
        @Override
        public int getDrvRemainEda() {
            return drvRemainEda_;
        }

        public byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // -1 means not checked, 1 means initialized and 0 means not initialized. This message
            // has no required fields, so the first check always stores 1 and every call returns
            // true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order, with unknown fields last.
            // getSerializedSize adds up the same pieces.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeInt32(1, eta_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeInt32(2, eda_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                GeneratedMessageV3.writeString(output, 3, videoUrl_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                GeneratedMessageV3.writeString(output, 4, imgUrl_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                GeneratedMessageV3.writeString(output, 5, vImgUrl_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                output.writeInt32(6, usefulCount_);
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                output.writeInt32(7, uselessCount_);
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                output.writeInt32(8, imgInterval_);
            }
            if (((bitField0_ & 0x00000100) != 0)) {
                GeneratedMessageV3.writeString(output, 9, imgSource_);
            }
            if (((bitField0_ & 0x00000200) != 0)) {
                output.writeInt64(10, interpretationId_);
            }
            if (((bitField0_ & 0x00000400) != 0)) {
                output.writeInt32(11, drvRemainEta_);
            }
            if (((bitField0_ & 0x00000800) != 0)) {
                output.writeInt32(12, drvRemainEda_);
            }
            // Unknown fields from parsed input are written back, so passing a message through this
            // class keeps data it does not model.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Once computed, the result is stored in
            // memoizedSize and returned as is. The static setters on this class do not reset it.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Must test exactly the same presence bits as writeTo. Otherwise a length prefix
            // computed from this size would not match the bytes actually written. Example: eta_ =
            // 150 with bit 0x1 set adds 3 bytes, one for the tag and two for the varint. A
            // negative int32 such as -1 is encoded as a 10-byte varint, so it adds 11 bytes.
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream.computeInt32Size(1, eta_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream.computeInt32Size(2, eda_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += GeneratedMessageV3.computeStringSize(3, videoUrl_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += GeneratedMessageV3.computeStringSize(4, imgUrl_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += GeneratedMessageV3.computeStringSize(5, vImgUrl_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size += CodedOutputStream.computeInt32Size(6, usefulCount_);
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                size += CodedOutputStream.computeInt32Size(7, uselessCount_);
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                size += CodedOutputStream.computeInt32Size(8, imgInterval_);
            }
            if (((bitField0_ & 0x00000100) != 0)) {
                size += GeneratedMessageV3.computeStringSize(9, imgSource_);
            }
            if (((bitField0_ & 0x00000200) != 0)) {
                size += CodedOutputStream.computeInt64Size(10, interpretationId_);
            }
            if (((bitField0_ & 0x00000400) != 0)) {
                size += CodedOutputStream.computeInt32Size(11, drvRemainEta_);
            }
            if (((bitField0_ & 0x00000800) != 0)) {
                size += CodedOutputStream.computeInt32Size(12, drvRemainEda_);
            }
            // Unknown fields kept from parsing count toward the size, because writeTo re-emits
            // them.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Anything that is not this message type falls back to the superclass comparison.
            if (!(obj instanceof TrafficExtInterpretInfo)) {
                return super.equals(obj);
            }
            TrafficExtInterpretInfo other = (TrafficExtInterpretInfo) obj;

            // Presence is compared before value. A field explicitly set to 0 therefore differs
            // from one that is unset, even though both getters return 0.
            if (hasEta() != other.hasEta()) return false;
            if (hasEta()) {
                if (getEta()
                    != other.getEta()) return false;
            }
            if (hasEda() != other.hasEda()) return false;
            if (hasEda()) {
                if (getEda()
                    != other.getEda()) return false;
            }
            if (hasVideoUrl() != other.hasVideoUrl()) return false;
            if (hasVideoUrl()) {
                // String comparison goes through the getter, which may convert the cached bytes to
                // a String in both messages as a side effect.
                if (!getVideoUrl()
                    .equals(other.getVideoUrl())) return false;
            }
            if (hasImgUrl() != other.hasImgUrl()) return false;
            if (hasImgUrl()) {
                if (!getImgUrl()
                    .equals(other.getImgUrl())) return false;
            }
            if (hasVImgUrl() != other.hasVImgUrl()) return false;
            if (hasVImgUrl()) {
                if (!getVImgUrl()
                    .equals(other.getVImgUrl())) return false;
            }
            if (hasUsefulCount() != other.hasUsefulCount()) return false;
            if (hasUsefulCount()) {
                if (getUsefulCount()
                    != other.getUsefulCount()) return false;
            }
            if (hasUselessCount() != other.hasUselessCount()) return false;
            if (hasUselessCount()) {
                if (getUselessCount()
                    != other.getUselessCount()) return false;
            }
            if (hasImgInterval() != other.hasImgInterval()) return false;
            if (hasImgInterval()) {
                if (getImgInterval()
                    != other.getImgInterval()) return false;
            }
            if (hasImgSource() != other.hasImgSource()) return false;
            if (hasImgSource()) {
                if (!getImgSource()
                    .equals(other.getImgSource())) return false;
            }
            if (hasInterpretationId() != other.hasInterpretationId()) return false;
            if (hasInterpretationId()) {
                if (getInterpretationId()
                    != other.getInterpretationId()) return false;
            }
            if (hasDrvRemainEta() != other.hasDrvRemainEta()) return false;
            if (hasDrvRemainEta()) {
                if (getDrvRemainEta()
                    != other.getDrvRemainEta()) return false;
            }
            if (hasDrvRemainEda() != other.hasDrvRemainEda()) return false;
            if (hasDrvRemainEda()) {
                if (getDrvRemainEda()
                    != other.getDrvRemainEda()) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not computed yet. A hash that really works out to 0 is recomputed on every
            // call but gives the same result each time.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasEta()) {
                // Each set field mixes in its field number (factor 37) before its value (factor
                // 53). The same value stored in two different fields therefore hashes differently.
                // Unset fields add nothing, which matches equals ignoring them.
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getEta();
            }
            if (hasEda()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getEda();
            }
            if (hasVideoUrl()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getVideoUrl().hashCode();
            }
            if (hasImgUrl()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getImgUrl().hashCode();
            }
            if (hasVImgUrl()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getVImgUrl().hashCode();
            }
            if (hasUsefulCount()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getUsefulCount();
            }
            if (hasUselessCount()) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getUselessCount();
            }
            if (hasImgInterval()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + getImgInterval();
            }
            if (hasImgSource()) {
                hash = (37 * hash) + 9;
                hash = (53 * hash) + getImgSource().hashCode();
            }
            if (hasInterpretationId()) {
                hash = (37 * hash) + 10;
                // Folds the 64-bit id into an int, so both halves affect the hash.
                hash = (53 * hash) + Internal.hashLong(
                        getInterpretationId());
            }
            if (hasDrvRemainEta()) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getDrvRemainEta();
            }
            if (hasDrvRemainEda()) {
                hash = (37 * hash) + 12;
                hash = (53 * hash) + getDrvRemainEda();
            }
            // Unknown fields are part of the hash, just as they are part of equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static TrafficExtInterpretInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException when the bytes are not a well-formed encoding
            // of this message.
            return PARSER.parseFrom(data);
        }
        public static TrafficExtInterpretInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TrafficExtInterpretInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TrafficExtInterpretInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TrafficExtInterpretInfo parseFrom(InputStream input)
                throws IOException {
            // Stream variants report read failures as IOException, in addition to malformed data.
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }
        public static TrafficExtInterpretInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static TrafficExtInterpretInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix first, then exactly that many bytes, so several
            // messages can follow one another in one stream.
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }
        public static TrafficExtInterpretInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static TrafficExtInterpretInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }
        public static TrafficExtInterpretInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TrafficExtInterpretInfo parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TrafficExtInterpretInfo parseFrom(
                java.nio.ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data,extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(TrafficExtInterpretInfo prototype) {
            // Starts from empty and merges the prototype in. Only the prototype's set fields and
            // unknown fields are carried over.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // For the default instance, a fresh Builder already matches it, so the merge is
            // skipped.
            return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
            BuilderParent parent) {
            // The builder reports its changes to the given parent.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Shared, empty message built once when the class loads. It is the starting point for
         * newBuilder() and the result of getDefaultInstance().
         */
        public static final TrafficExtInterpretInfo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TrafficExtInterpretInfo();
        }

        public static TrafficExtInterpretInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Direct field access is deprecated. parser() and getParserForType() return this same
         * instance.
         */
        @Deprecated
        public static final Parser<TrafficExtInterpretInfo>
                PARSER = new AbstractParser<
                TrafficExtInterpretInfo>() {
            @Override
            public TrafficExtInterpretInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new TrafficExtInterpretInfo(input, extensionRegistry);
            }
        };

        public static Parser<TrafficExtInterpretInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<TrafficExtInterpretInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public TrafficExtInterpretInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

}
