package dalvobex;

import com.fenrano.api.aww;
import com.fenrano.api.awx;
import com.fenrano.api.awy;
import com.fenrano.api.axn;
import com.fenrano.api.axq;
import com.fenrano.api.axt;
import com.fenrano.api.ayn;
import com.fenrano.api.ayz;
import com.fenrano.api.azg;
import com.fenrano.api.azj;
import com.fenrano.api.azk;
import com.fenrano.api.bah;
import com.fenrano.api.bal;
import com.fenrano.api.ban;
import com.fenrano.api.baw;
import com.fenrano.api.bbw;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message carrying a route id, event id, event type, show points, bubble texts, two thumbnail
 * URLs, a route point and a type status, with a nested Builder and a PARSER.
 */
public final class EventInterpretFusion {
  public static final class InterpretCommonInfo extends ayz
      implements
      InterpretCommonInfoOrBuilder {

    public int typeStatus_;

    /**
     * Presence bits of the parsed message: 0x1 route id, 0x2 event id, 0x4 event type, 0x8
     * thumbnail URL, 0x10 V thumbnail URL, 0x20 route point, 0x40 type status. Repeated fields
     * have no bit here.
     */
    public int bitField0_;

    private InterpretCommonInfo(
        axq input, ayn extensionRegistry) throws azg {
      // Runs first so that fields absent from the input keep their default values.
      this();

      bbw.a unknownFields = bbw.ayB();

      // Bits 0x8 and 0x10 mark that the repeated show point and bubble text lists were created here.
      int mutable_bitField0_ = 0;

      try {
        boolean done = false;

        while (!done) {
          final int tag = input.readTag();
          switch (tag) {
            default:
              {
                // Tags not listed below are kept in unknownFields; a false return ends the loop
                // just like end of input.
                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
              }
              break;
            // A tag of 0 means the input is exhausted.
            case 0:
              {
                done = true;
              }
              break;

            case 8:
              {
                bitField0_ |= 0x00000001;

                routeId_ = input.abk();
              }
              break;

            case 16:
              {
                bitField0_ |= 0x00000002;

                eventId_ = input.abk();
              }
              break;

            case 24:
              {
                bitField0_ |= 0x00000004;

                eventType_ = input.abm();
              }
              break;

            case 34:
              {
                // The first show point replaces the default list with one owned by this parse;
                // later entries append to it.
                if (((mutable_bitField0_ & 0x00000008)
                        == 0x00000008)
                    != true) {

                  showPoint_ = new ArrayList<Basic.EventPoint>();

                  mutable_bitField0_ |= 0x00000008;
                }

                showPoint_.add(input.a(Basic.EventPoint.PARSER, extensionRegistry));
              }
              break;

            case 42:
              {
                axn bs = input.abp();

                if (((mutable_bitField0_ & 0x00000010)
                        == 0x00000010)
                    != true) {
                  bubbleText_ = new azj();
                  mutable_bitField0_ |= 0x00000010;
                }

                bubbleText_.aP(bs);
              }
              break;

            case 50:
              {
                axn bs = input.abp();
                // This 0x8 is the thumbnail URL presence bit in bitField0_. It is separate from
                // the 0x8 in mutable_bitField0_.
                bitField0_ |= 0x00000008;

                // Kept as raw bytes; the field may hold either bytes or a String.
                thumbnailUrl_ = bs;
              }
              break;

            case 58:
              {
                axn bs = input.abp();
                bitField0_ |= 0x00000010;

                vThumbnailUrl_ = bs;
              }
              break;

            case 66:
              {
                // If a route point was already read, the new one is merged into it rather than
                // replacing it.
                Basic.NGRoutePoint.Builder subBuilder = null;
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                  subBuilder = routePoint_.toBuilder();
                }
                routePoint_ = input.a(Basic.NGRoutePoint.PARSER, extensionRegistry);

                if (subBuilder != null) {
                  subBuilder.mergeFrom(routePoint_);
                  routePoint_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000020;
              }
              break;

            case 72:
              {
                bitField0_ |= 0x00000040;

                typeStatus_ = input.abm();
              }
              break;
          }
        }
      } catch (azg e) {
        // Read failures of either kind leave the constructor as azg, with an IOException wrapped.
        throw e.f(this);
      } catch (IOException e) {
        throw new azg(e).f(this);
      } finally {

        // Runs on failure as well, so the show point and bubble text lists are frozen before the
        // exception leaves.
        if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
          showPoint_ = Collections.unmodifiableList(showPoint_);
        }
        if ((mutable_bitField0_ & 0x00000010) == 0x00000010) {
          bubbleText_ = bubbleText_.atN();
        }

        // Unknown fields are collected even when parsing stops early.
        this.unknownFields = unknownFields.ayK();

        makeExtensionsImmutable();
      }
    }

    public static final class Builder
        extends ayz.a<Builder>
        implements
        InterpretCommonInfoOrBuilder {
      /**
       * Builder presence bits are laid out differently from the message. 0x1, 0x2 and 0x4 are the
       * same. 0x8 means showPoint_ is a list the builder owns, and 0x10 means bubbleText_ is
       * owned. After those come 0x20 thumbnail URL, 0x40 V thumbnail URL, 0x80 route point and
       * 0x100 type status.
       */
      public int bitField0_;

      public long routeId_;

      public long eventId_;

      public int eventType_;

      public int typeStatus_;

      @Override
      public long getRouteId() {
        return routeId_;
      }

      @Override
      public boolean hasRouteId() {
        return (bitField0_ & 0x00000001) == 0x00000001;
      }

      public Builder setRouteId(long value) {
        bitField0_ |= 0x00000001;
        routeId_ = value;
        onChanged();
        return this;
      }

      public Builder clearRouteId() {
        bitField0_ &= ~0x00000001;
        routeId_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public long getEventId() {
        return eventId_;
      }

      @Override
      public boolean hasEventId() {
        return (bitField0_ & 0x00000002) == 0x00000002;
      }

      public Builder setEventId(long value) {
        bitField0_ |= 0x00000002;
        eventId_ = value;
        onChanged();
        return this;
      }

      public Builder clearEventId() {
        bitField0_ &= ~0x00000002;
        eventId_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public int getEventType() {
        return eventType_;
      }

      @Override
      public boolean hasEventType() {
        return (bitField0_ & 0x00000004) == 0x00000004;
      }

      public Builder setEventType(int value) {
        bitField0_ |= 0x00000004;
        eventType_ = value;
        onChanged();
        return this;
      }

      public Builder clearEventType() {
        bitField0_ &= ~0x00000004;
        eventType_ = 0;
        onChanged();
        return this;
      }

      /**
       * Only one of showPoint_ and showPointBuilder_ is in use at a time. Once the field builder
       * exists, showPoint_ is null and every accessor goes through the builder.
       */
      public List<Basic.EventPoint> showPoint_ = Collections.emptyList();

      private void ensureShowPointIsMutable() {
        // Copy on first write, because the current list may be the shared empty list or one taken
        // from elsewhere. Bit 0x8 then marks the copy as owned, so later writes skip the copy.
        if ((bitField0_ & 0x00000008) != 0x00000008) {
          showPoint_ = new ArrayList<>(showPoint_);
          bitField0_ |= 0x00000008;
        }
      }

      @Override
      public Basic.EventPoint getShowPoint(int index) {
        ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          return showPoint_.get(index);
        }
        return showPointBuilder_.oN(index);
      }

      public Basic.EventPoint.Builder getShowPointBuilder(int index) {
        return (Basic.EventPoint.Builder) getShowPointFieldBuilder().oO(index);
      }

      public List<Basic.EventPoint.Builder> getShowPointBuilderList() {
        return getShowPointFieldBuilder().avB();
      }

      @Override
      public List<Basic.EventPoint> getShowPointList() {
        ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          return Collections.unmodifiableList(showPoint_);
        }
        return showPointBuilder_.avA();
      }

      @Override
      public Basic.EventPointOrBuilder getShowPointOrBuilder(int index) {
        ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          return showPoint_.get(index);
        }
        return showPointBuilder_.oJ(index);
      }

      @Override
      public List<? extends Basic.EventPointOrBuilder> getShowPointOrBuilderList() {
        ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ != null) {
          return showPointBuilder_.avC();
        }
        return Collections.unmodifiableList(showPoint_);
      }

      public Basic.EventPoint.Builder addShowPointBuilder() {
        return (Basic.EventPoint.Builder) getShowPointFieldBuilder().b(Basic.EventPoint.getDefaultInstance());
      }

      public Builder addAllShowPoint(Iterable<? extends Basic.EventPoint> values) {
        ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          ensureShowPointIsMutable();
          awx.a.addAll(values, showPoint_);
          onChanged();
        } else {
          showPointBuilder_.ab(values);
        }
        return this;
      }

      public Builder clearShowPoint() {
        ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          // Clearing drops ownership, so the next write copies again instead of modifying the
          // shared empty list.
          showPoint_ = Collections.emptyList();
          bitField0_ &= ~0x00000008;
          onChanged();
        } else {
          showPointBuilder_.clear();
        }
        return this;
      }

      @Override
      public int getShowPointCount() {
        ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          return showPoint_.size();
        }
        return showPointBuilder_.getCount();
      }

      public Builder setShowPoint(int index, Basic.EventPoint value) {
        ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          // throw null raises a NullPointerException, rejecting null before the list changes.
          if (value == null) {
            throw null;
          }
          ensureShowPointIsMutable();
          showPoint_.set(index, value);
          onChanged();
        } else {
          showPointBuilder_.a(index, value);
        }
        return this;
      }

      public Builder addShowPoint(Basic.EventPoint value) {
        ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          if (value == null) {
            throw null;
          }
          ensureShowPointIsMutable();
          showPoint_.add(value);
          onChanged();
        } else {
          showPointBuilder_.a(value);
        }
        return this;
      }

      public Builder removeShowPoint(int index) {
        ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          ensureShowPointIsMutable();
          showPoint_.remove(index);
          onChanged();
        } else {
          showPointBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Starts on a shared empty instance; ensureBubbleTextIsMutable makes a private copy before
       * the first change.
       */
      public azk bubbleText_ = azj.cCO;

      private void ensureBubbleTextIsMutable() {
        if ((bitField0_ & 0x00000010) != 0x00000010) {
          bubbleText_ = new azj(bubbleText_);
          bitField0_ |= 0x00000010;
        }
      }

      @Override
      public bal getBubbleTextList() {
        return bubbleText_.atN();
      }

      @Override
      public int getBubbleTextCount() {
        return bubbleText_.size();
      }

      @Override
      public String getBubbleText(int index) {
        return bubbleText_.get(index);
      }

      @Override
      public axn getBubbleTextBytes(int index) {
        return bubbleText_.op(index);
      }

      public Builder setBubbleText(int index, String value) {
        if (value == null) {
          throw null;
        }
        ensureBubbleTextIsMutable();
        bubbleText_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addBubbleText(String value) {
        if (value == null) {
          throw null;
        }
        ensureBubbleTextIsMutable();
        bubbleText_.add(value);
        onChanged();
        return this;
      }

      public Builder addAllBubbleText(Iterable<String> values) {
        // Unlike addBubbleText, no per-value null check is made here.
        ensureBubbleTextIsMutable();
        awx.a.addAll(values, bubbleText_);
        onChanged();
        return this;
      }

      public Builder clearBubbleText() {
        bubbleText_ = azj.cCO;
        bitField0_ &= ~0x00000010;
        onChanged();
        return this;
      }

      public Builder addBubbleTextBytes(axn value) {
        if (value == null) {
          throw null;
        }
        ensureBubbleTextIsMutable();
        bubbleText_.aP(value);
        onChanged();
        return this;
      }

      /**
       * Holds either a String or raw bytes; the getters below convert between them and store the
       * converted form back.
       */
      public Object thumbnailUrl_ = "";

      @Override
      public boolean hasThumbnailUrl() {
        return (bitField0_ & 0x00000020) == 0x00000020;
      }

      // Decodes stored bytes to a String, caching the result when the bytes are valid UTF-8.
      @Override
      public String getThumbnailUrl() {
        Object ref = this.thumbnailUrl_;
        if (!(ref instanceof String)) {
          axn bs = (axn) ref;
          String s = bs.aaM();
          // Only valid UTF-8 is cached as a String. Otherwise every call decodes again, and the
          // original bytes stay available to getThumbnailUrlBytes.
          if (bs.aaN()) {
            this.thumbnailUrl_ = s;
          }
          return s;
        }
        return (String) ref;
      }

      @Override
      public axn getThumbnailUrlBytes() {
        Object ref = this.thumbnailUrl_;
        // The encoded form replaces the String, so the field holds bytes until the next
        // getThumbnailUrl call.
        if (ref instanceof String) {
          axn bs = axn.ki((String) ref);
          this.thumbnailUrl_ = bs;
          return bs;
        }
        return (axn) ref;
      }

      public Builder setThumbnailUrl(String value) {
        if (value == null) {
          throw null;
        }
        bitField0_ |= 0x00000020;
        thumbnailUrl_ = value;
        onChanged();
        return this;
      }

      public Builder clearThumbnailUrl() {
        bitField0_ &= ~0x00000020;
        // Resets to the default instance's value and clears bit 0x20, so hasThumbnailUrl turns
        // false.
        thumbnailUrl_ = InterpretCommonInfo.getDefaultInstance().getThumbnailUrl();
        onChanged();
        return this;
      }

      public Builder setThumbnailUrlBytes(axn value) {
        if (value == null) {
          throw null;
        }
        bitField0_ |= 0x00000020;
        thumbnailUrl_ = value;
        onChanged();
        return this;
      }

      public Object vThumbnailUrl_ = "";

      @Override
      public boolean hasVThumbnailUrl() {
        return (bitField0_ & 0x00000040) == 0x00000040;
      }

      @Override
      public String getVThumbnailUrl() {
        Object ref = this.vThumbnailUrl_;
        // Same caching rule as getThumbnailUrl: only valid UTF-8 is stored back as a String.
        if (!(ref instanceof String)) {
          axn bs = (axn) ref;
          String s = bs.aaM();
          if (bs.aaN()) {
            this.vThumbnailUrl_ = s;
          }
          return s;
        }
        return (String) ref;
      }

      @Override
      public axn getVThumbnailUrlBytes() {
        Object ref = this.vThumbnailUrl_;
        if (ref instanceof String) {
          axn bs = axn.ki((String) ref);
          this.vThumbnailUrl_ = bs;
          return bs;
        }
        return (axn) ref;
      }

      public Builder setVThumbnailUrl(String value) {
        if (value == null) {
          throw null;
        }
        bitField0_ |= 0x00000040;
        vThumbnailUrl_ = value;
        onChanged();
        return this;
      }

      public Builder clearVThumbnailUrl() {
        bitField0_ &= ~0x00000040;
        // Resets to the default instance's value and clears bit 0x40.
        vThumbnailUrl_ = InterpretCommonInfo.getDefaultInstance().getVThumbnailUrl();
        onChanged();
        return this;
      }

      public Builder setVThumbnailUrlBytes(axn value) {
        if (value == null) {
          throw null;
        }
        bitField0_ |= 0x00000040;
        vThumbnailUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * Null means no route point has been set; the getters return the default instance instead of
       * null.
       */
      public Basic.NGRoutePoint routePoint_ = null;

      public baw<
              Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder>
          routePointBuilder_;

      @Override
      public boolean hasRoutePoint() {
        return (bitField0_ & 0x00000080) == 0x00000080;
      }

      @Override
      public Basic.NGRoutePoint getRoutePoint() {
        baw<Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder> routePointBuilder_ = this.routePointBuilder_;
        if (routePointBuilder_ == null) {
          Basic.NGRoutePoint routePoint_ = this.routePoint_;
          return routePoint_ == null ? Basic.NGRoutePoint.getDefaultInstance() : routePoint_;
        }
        return routePointBuilder_.avR();
      }

      public Builder setRoutePoint(Basic.NGRoutePoint value) {
        baw<Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder> routePointBuilder_ = this.routePointBuilder_;
        if (routePointBuilder_ == null) {
          if (value == null) {
            throw null;
          }
          this.routePoint_ = value;
          onChanged();
        } else {
          routePointBuilder_.c(value);
        }
        // The presence bit is set on both paths, whether the value went to routePoint_ or to the
        // field builder.
        bitField0_ |= 0x00000080;
        return this;
      }

      public Builder mergeRoutePoint(Basic.NGRoutePoint value) {
        baw<Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder> routePointBuilder_ = this.routePointBuilder_;
        if (routePointBuilder_ == null) {
          Basic.NGRoutePoint current;
          // Merges only into a set, non-default value. Merging onto an unset or default route
          // point simply stores the value passed in.
          if ((bitField0_ & 0x00000080) == 0x00000080 && (current = this.routePoint_) != null
              && current != Basic.NGRoutePoint.getDefaultInstance()) {
            this.routePoint_ = Basic.NGRoutePoint.newBuilder(this.routePoint_).mergeFrom(value)
                .buildPartial();
          } else {
            this.routePoint_ = value;
          }
          onChanged();
        } else {
          routePointBuilder_.d(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }

      public Builder clearRoutePoint() {
        baw<Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder> routePointBuilder_ = this.routePointBuilder_;
        if (routePointBuilder_ == null) {
          routePoint_ = null;
          onChanged();
        } else {
          routePointBuilder_.avU();
        }
        // Cleared after either path, so hasRoutePoint turns false.
        bitField0_ &= ~0x00000080;
        return this;
      }

      public Basic.NGRoutePoint.Builder getRoutePointBuilder() {
        // Marks the route point present even if the returned builder is never changed.
        bitField0_ |= 0x00000080;
        onChanged();
        return (Basic.NGRoutePoint.Builder) getRoutePointFieldBuilder().avT();
      }

      @Override
      public Basic.NGRoutePointOrBuilder getRoutePointOrBuilder() {
        baw<Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder> routePointBuilder_ = this.routePointBuilder_;
        if (routePointBuilder_ != null) {
          return routePointBuilder_.avP();
        }
        Basic.NGRoutePoint routePoint_ = this.routePoint_;
        return routePoint_ == null ? Basic.NGRoutePoint.getDefaultInstance() : routePoint_;
      }

      @Override
      public boolean hasTypeStatus() {
        return (bitField0_ & 0x00000100) == 0x00000100;
      }

      @Override
      public int getTypeStatus() {
        return typeStatus_;
      }

      public Builder setTypeStatus(int value) {
        bitField0_ |= 0x00000100;
        typeStatus_ = value;
        onChanged();
        return this;
      }

      public Builder clearTypeStatus() {
        bitField0_ &= ~0x00000100;
        typeStatus_ = 0;
        onChanged();
        return this;
      }

      public static final axt.a getDescriptor() {
        return EventInterpretFusion.getInterpretCommonInfoDescriptor();
      }

      @Override
      public ayz.g internalGetFieldAccessorTable() {
        return EventInterpretFusion.getInterpretCommonInfoFieldAccessorTable()
            .b(InterpretCommonInfo.class, Builder.class);
      }

      // Route id, event id and event type are required; nested messages must be initialized too.
      @Override
      public final boolean isInitialized() {
        if (!hasRouteId()) {
          return false;
        }
        if (!hasEventId()) {
          return false;
        }
        if (!hasEventType()) {
          return false;
        }
        for (int i = 0; i < getShowPointCount(); i++) {
          if (!getShowPoint(i).isInitialized()) {
            return false;
          }
        }
        // An unset route point does not make the message uninitialized; only a present one is
        // checked.
        return !hasRoutePoint() || getRoutePoint().isInitialized();
      }

      private baw<
              Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder>
          getRoutePointFieldBuilder() {
        if (routePointBuilder_ == null) {
          // The current value moves into the field builder and routePoint_ is dropped, so only one
          // copy is live.
          routePointBuilder_ = new baw<>(getRoutePoint(), getParentForChildren(), isClean());
          routePoint_ = null;
        }
        return routePointBuilder_;
      }

      private ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder>
          getShowPointFieldBuilder() {
        if (showPointBuilder_ == null) {
          // The list is passed together with its ownership bit, and showPoint_ is nulled so the
          // field builder is the only holder.
          showPointBuilder_ = new ban<>(showPoint_, (bitField0_ & 0x00000008) == 0x00000008, getParentForChildren(), isClean());
          showPoint_ = null;
        }
        return showPointBuilder_;
      }

      public ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder>
          showPointBuilder_;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        // When forced, both field builders are created up front, and from then on showPoint_ and
        // routePoint_ stay null.
        if (InterpretCommonInfo.shouldForceFieldBuilders()) {
          getShowPointFieldBuilder();
          getRoutePointFieldBuilder();
        }
      }

      @Override
      public axt.a getDescriptorForType() {
        return EventInterpretFusion.getInterpretCommonInfoDescriptor();
      }

      @Override
      public InterpretCommonInfo build() {
        // build throws when route id, event id or event type is missing or a nested message is
        // incomplete; buildPartial does not check.
        InterpretCommonInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw aww.a.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Builder addRepeatedField(axt.f field, Object value) {
        return super.addRepeatedField(field, value);
      }
    }

    @Deprecated
    public static final bah<InterpretCommonInfo> PARSER =
        new awy<InterpretCommonInfo>() {
          @Override
          public InterpretCommonInfo parsePartialFrom(
              axq input, ayn extensionRegistry) throws azg {
            // Returns the parsed message without checking that the required fields are present.
            return new InterpretCommonInfo(input, extensionRegistry);
          }
        };

    public long routeId_;

    public long eventId_;

    public int eventType_;

    public List<Basic.EventPoint> showPoint_;

    public azk bubbleText_;

    /**
     * Holds either a String or the raw bytes read by the parser.
     */
    public volatile Object thumbnailUrl_;

    public volatile Object vThumbnailUrl_;

    public Basic.NGRoutePoint routePoint_;
  }
}
