package app.core;

import com.selsara.app.data.model.AppAccentTheme;

import java.util.Iterator;

/**
 * Two composables share this class: kind 0 comes from the first constructor, kind 1 from the
 * second; fields are cast according to kind.
 */
public final class ThemeSelectionContent implements ThreeArgFunction {
   public final boolean flag;
   public final Object subject;
   public final Object holder;
   public final Object target;
   public final int kind;

   public ThemeSelectionContent(boolean flag, PlayerController controller, StateHolder stateHolder, ObservableLong observableLong) {
      this.kind = 0;
      this.flag = flag;
      this.subject = controller;
      this.holder = stateHolder;
      this.target = observableLong;
   }

   public ThemeSelectionContent(AppAccentTheme theme, boolean flag, FocusHandle focusHandle, MainViewModel provider) {
      this.kind = 1;
      this.subject = theme;
      this.flag = flag;
      this.holder = focusHandle;
      this.target = provider;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object flags) {
      // Kind 0 draws the subtitles-off item; any other kind draws the theme row.
      switch (this.kind) {
         case 0:
            this.invoke((ItemScope)scope, (ComposeContext)composer, ((Integer)flags).intValue());
            return UnitValue.INSTANCE;
         default:
            this.invoke((WrappingRowScope)scope, (ComposeContext)composer, ((Integer)flags).intValue());
            return UnitValue.INSTANCE;
      }
   }

   public final void invoke(WrappingRowScope scope, ComposeContext composer, int flags) {
      AppAccentTheme currentTheme = (AppAccentTheme)this.subject;
      FocusHandle focusHandle = (FocusHandle)this.holder;
      MainViewModel provider = (MainViewModel)this.target;
      // changed is false only when the flags masked with 17 equal exactly 16.
      boolean changed = (flags & 17) != 16;
      int skipBit = flags & 1;
      ComposeContextImpl impl = (ComposeContextImpl)composer;
      if (impl.shouldCompose(skipBit, changed)) {
         // One chip per accent theme, in getEntries order; index counts the chips.
         Iterator iterator = AppAccentTheme.getEntries().iterator();
         int index = 0;

         while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // A negative index means the count overflowed int; this path never continues.
            if (index < 0) {
               ChannelFactory.throwIndexOverflow();
               throw null;
            }

            AppAccentTheme entry = (AppAccentTheme)next;
            boolean selected;
            if (entry == currentTheme) {
               selected = true;
            } else {
               selected = false;
            }

            // The palette is rebuilt only when the entry's ordinal in this slot changes.
            boolean ordinalChanged = impl.changedInt(entry.ordinal());
            // Remembered slots are matched by call order on each pass; adding or reordering
            // rememberedValue calls shifts every later slot.
            Object remembered = impl.rememberedValue();
            ComposerEmpty2 empty = ComposerCache.EMPTY;
            if (ordinalChanged || remembered == empty) {
               remembered = ThemePalettes.buildPalette(entry);
               impl.updateRememberedValue(remembered);
            }

            ThemeItemState itemState = (ThemeItemState)remembered;
            CornerShapes shape = ShapeDefaults.roundedShape(12);
            Object focusValue = impl.rememberedValue();
            // Focus state starts false and, once created, is kept for this slot.
            if (focusValue == empty) {
               focusValue = LazyUtils.mutableState(Boolean.FALSE);
               impl.updateRememberedValue(focusValue);
            }

            StateHolder focused = (StateHolder)focusValue;
            // Chips are 128 wide when flag is set, 148 otherwise.
            float width = this.flag ? 128 : 148;
            ModifierCompanion base = ModifierCompanion.DEFAULT;
            // Only the first chip is attached to focusHandle; the rest use the plain modifier.
            ChainableModifier sized = ModifierUtils.width(base, width).then(index == 0 ? ChannelFactory.withFocus(base, focusHandle) : base);
            Object focusCallback = impl.rememberedValue();
            if (focusCallback == empty) {
               focusCallback = new StateCallbacks(focused, 28);
               impl.updateRememberedValue(focusCallback);
            }

            ChainableModifier focusAware = ModifierUtil.onFocusChanged(sized, (SingleArgFunction)focusCallback);
            // Rebuilt when the provider instance or the entry's ordinal changes.
            boolean clickChanged = impl.changedInstance(provider) | impl.changedInt(entry.ordinal());
            Object clickAction = impl.rememberedValue();
            if (clickChanged || clickAction == empty) {
               clickAction = new SeriesFavoriteToggleAction(provider, entry, 6);
               impl.updateRememberedValue(clickAction);
            }

            ChainableModifier clickable = ClickableModifiers.scaledClickable(focusAware, (ClickHandler)clickAction, 1.03F, shape, ItemKind.CATEGORY, null, null, 96);
            long backgroundColor;
            // Precedence is focused, then selected, then default: swatch at 22 percent alpha,
            // swatch at 14 percent, then card background.
            if (((Boolean)focused.getValue()).booleanValue()) {
               backgroundColor = Color2.withAlpha(ColorUtils.parseHex(entry.getSwatchHex()), 0.22F);
            } else if (selected) {
               backgroundColor = Color2.withAlpha(ColorUtils.parseHex(entry.getSwatchHex()), 0.14F);
            } else {
               backgroundColor = ThemePalettes.getPalette().cardBackground;
            }

            ChainableModifier withBackground = ColorUtils.background(clickable, backgroundColor, shape);
            // The border follows the same precedence; its width is 1.8 when focused and 1.0
            // otherwise.
            float borderWidth;
            if (((Boolean)focused.getValue()).booleanValue()) {
               borderWidth = 1.8F;
            } else {
               borderWidth = 1.0F;
            }

            long borderColor;
            if (((Boolean)focused.getValue()).booleanValue()) {
               borderColor = ThemePalettes.getPalette().focusBorder;
            } else if (selected) {
               borderColor = Color2.withAlpha(ColorUtils.parseHex(entry.getSwatchHex()), 0.75F);
            } else {
               borderColor = ThemePalettes.translucentWhite;
            }

            ChainableModifier bordered = FlowCollector2.border(withBackground, borderWidth, borderColor, shape);
            ChainableModifier padded = ModifierUtil.padding(bordered, 9, 7);
            VerticalBias centerVertically = AlignmentConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Spacing.spacedBy(8), centerVertically, impl, 54);
            long rowKey = impl.compoundKeyHash;
            // Folds the 64-bit key into an int by XORing its halves, e.g. high 1 and low 2 give 3.
            int rowKeyHash = (int)(rowKey ^ rowKey >>> 32);
            LocalsMap rowLocals = impl.currentLocals();
            ChainableModifier rowModifier = ModifierMaterializer.materialize(impl, padded);
            NodeFactory nodeFactory = ComposeNodeFactories.NODE_FACTORY;
            // The node is created on first composition and reused after that; its policy, locals,
            // key hash and modifier are set afterwards.
            impl.startReusableNode();
            if (impl.inserting) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            NodeSetter setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
            ComposeNodeUpdater.set(rowPolicy, impl, setMeasurePolicy);
            NodeSetter setLocals = ComposeNodeFactories.SET_LOCALS;
            ComposeNodeUpdater.set(rowLocals, impl, setLocals);
            Integer rowHash = rowKeyHash;
            NodeSetter setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
            ComposeNodeUpdater.setKeyHash(impl, rowHash, setKeyHash);
            NodeInitializer initNode = ComposeNodeFactories.INIT_NODE;
            ComposeNodeUpdater.init(impl, initNode);
            NodeSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
            ComposeNodeUpdater.set(rowModifier, impl, setModifier);
            ChainableModifier swatchSize = ModifierUtils.size(base, 22);
            CornerShapes circle = ShapeDefaults.defaultShape;
            ChainableModifier swatch = ColorUtils.backgroundWithDefaults(ClipModifiers.clip(swatchSize, circle), itemState.swatchColor, circle, 4);
            float outlineWidth = 1.2F;
            AnimatedState focusedState = focused;
            // The swatch outline is stronger for metallic themes: 72 percent outline alpha versus
            // 35.
            ChainableModifier outlined = FlowCollector2.border(swatch, outlineWidth, Color2.withAlpha(Color2.outline, entry.isMetallic() ? 0.72F : 0.35F), circle);
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(AlignmentConstants.CENTER, false);
            long boxKey = impl.compoundKeyHash;
            int boxKeyHash = (int)(boxKey ^ boxKey >>> 32);
            LocalsMap boxLocals = impl.currentLocals();
            ChainableModifier boxModifier = ModifierMaterializer.materialize(impl, outlined);
            impl.startReusableNode();
            if (impl.inserting) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            ComposeNodeUpdater.set(boxPolicy, impl, setMeasurePolicy);
            ComposeNodeUpdater.set(boxLocals, impl, setLocals);
            NodeUpdates.setKeyHashAndInit(boxKeyHash, impl, setKeyHash, impl, initNode);
            ComposeNodeUpdater.set(boxModifier, impl, setModifier);
            // Separate group keys keep selected and unselected contents apart; only selected chips
            // show the check icon.
            if (selected) {
               impl.startReplaceGroup(483840595);
               VectorIcon checkIcon = ColorUtils.checkIcon();
               long checkColor = itemState.checkColor;
               IconRenderer.render(checkIcon, null, ModifierUtils.size(base, 13), checkColor, impl, 432, 0);
            } else {
               impl.startReplaceGroup(379164414);
            }

            // Closes the replace group, then the swatch box node; every start needs its matching
            // end.
            impl.end(false);
            impl.end(true);
            String label = entry.getLabel();
            // Label color and weight follow the same precedence: focused uses the swatch color,
            // while selected and default use fixed colors.
            TextStyleHolder style = TextStyleHolder.derive(((AppStrings)impl.consume(LogConfig.CONFIG)).labelStyle, ((Boolean)focusedState.getValue()).booleanValue() ? ColorUtils.parseHex(entry.getSwatchHex()) : (selected ? ThemePalettes.mutedTextColor : ThemePalettes.borderColor), SqlUtilKt.sp(11.5), ((Boolean)focusedState.getValue()).booleanValue() ? ColorPalette.FOCUSED_WEIGHT : (selected ? ColorPalette.SELECTED_WEIGHT : ColorPalette.NORMAL_WEIGHT), null, null, 0L, TextEffects.highlightStyle((Boolean)focusedState.getValue()), 0L, null, 16769016);
            if (!(1.0F > 0.0)) {
               PreconditionUtil.illegalArgument("invalid weight; must be greater than zero");
            }

            TextRenderer.text(label, new FontWeightSpec(1.0F, true), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, style, impl, 0, 24960, 110588);
            // Closes the row node opened for this chip.
            impl.end(true);
            index = nextIndex;
         }
      } else {
         impl.skipRest();
      }

   }

   public final void invoke(ItemScope scope, ComposeContext composer, int flags) {
      PlayerController controller = (PlayerController)this.subject;
      StateHolder stateHolder = (StateHolder)this.holder;
      ObservableLong observableLong = (ObservableLong)this.target;
      Checks.checkParameterNotNull(scope, "$this$item");
      boolean changed;
      if ((flags & 17) != 16) {
         changed = true;
      } else {
         changed = false;
      }

      int skipBit = flags & 1;
      ComposeContextImpl impl = (ComposeContextImpl)composer;
      if (impl.shouldCompose(skipBit, changed)) {
         // The callback is rebuilt only when the controller instance changes; new stateHolder or
         // observableLong values keep the old one.
         boolean controllerChanged = impl.changedInstance(controller);
         Object callback = impl.rememberedValue();
         if (controllerChanged || callback == ComposerCache.EMPTY) {
            callback = new SubtitleOffCallback(controller, stateHolder, observableLong, 0);
            impl.updateRememberedValue(callback);
         }

         PlayerUi.ChoiceItem(54, 8, "Subtitles Off", "", impl, (ClickHandler)callback, null, this.flag);
      } else {
         impl.skipRest();
      }

   }
}
