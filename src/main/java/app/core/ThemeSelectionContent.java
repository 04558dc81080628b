/*
 * Composable lambda that holds two unrelated bodies and picks one by kind. Kind 0, from the first
 * constructor, renders a "Subtitles Off" choice item in a lazy list. Kind 1, from the second
 * constructor, renders one card per accent theme inside a flow row. The generic invoke casts its
 * arguments and dispatches to a typed overload, which runs the composer skip check and then
 * remembers callbacks and per-card state keyed on what they capture. In each theme card, focus
 * drives the background, border and label style, and the card for the current theme shows a check
 * mark.
 */
package app.core;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.Typography;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.BoxKt;
import com.selsara.app.data.model.AppAccentTheme;

import java.util.Iterator;

public final class ThemeSelectionContent implements Function3 {
   public final boolean flag;
   /**
    * subject, holder and target hold different types depending on kind, and the typed invoke
    * methods cast them; kind is set only by the constructors, so each instance always dispatches
    * to the body matching its fields.
    */
   public final Object subject;
   public final Object holder;
   public final Object target;
   public final int kind;

   public ThemeSelectionContent(boolean flag, PlayerController controller, MutableState stateHolder, MutableIntState observableLong) {
      this.kind = 0;
      this.flag = flag;
      this.subject = controller;
      this.holder = stateHolder;
      this.target = observableLong;
   }

   public ThemeSelectionContent(AppAccentTheme theme, boolean flag, FocusRequester focusHandle, MainViewModel provider) {
      this.kind = 1;
      this.subject = theme;
      this.flag = flag;
      this.holder = focusHandle;
      this.target = provider;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object flags) {
      switch (this.kind) {
         case 0:
            this.invoke((LazyItemScope)scope, (Composer)composer, ((Integer)flags).intValue());
            return Unit.INSTANCE;
         default:
            this.invoke((FlowRowScope)scope, (Composer)composer, ((Integer)flags).intValue());
            return Unit.INSTANCE;
      }
   }

   public final void invoke(FlowRowScope scope, Composer composer, int flags) {
      AppAccentTheme currentTheme = (AppAccentTheme)this.subject;
      FocusRequester focusHandle = (FocusRequester)this.holder;
      MainViewModel provider = (MainViewModel)this.target;
      // The body is skipped only when bit 16 is set and bit 1 is clear, that is, when nothing
      // changed and skipping is allowed.
      boolean changed = (flags & 17) != 16;
      int skipBit = flags & 1;
      Composer impl = composer;
      if (impl.shouldExecute(changed, skipBit)) {
         Iterator iterator = AppAccentTheme.getEntries().iterator();
         // index counts entries from zero; the first card is the one that receives the focus
         // requester.
         int index = 0;

         while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // A negative index can only come from int overflow past the last entry, which is
            // reported as an error.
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

            boolean ordinalChanged = impl.changed(entry.ordinal());
            Object remembered = impl.rememberedValue();
            Object empty = RememberSentinel.EMPTY;
            // The palette is rebuilt only when the entry's ordinal at this slot differs from the
            // last composition.
            if (ordinalChanged || remembered == empty) {
               remembered = ThemePalettes.buildPalette(entry);
               impl.updateRememberedValue(remembered);
            }

            ThemeItemState itemState = (ThemeItemState)remembered;
            Shape shape = mr3.b(12);
            // Each card remembers its own focus flag, starting false; the focus callback created
            // below updates it.
            Object focusValue = impl.rememberedValue();
            if (focusValue == empty) {
               focusValue = LazyUtils.mutableState(Boolean.FALSE);
               impl.updateRememberedValue(focusValue);
            }

            MutableState focused = (MutableState)focusValue;
            // Cards are 128 wide when flag is set and 148 otherwise.
            float width = this.flag ? 128 : 148;
            Modifier base = ModifierCompanion.DEFAULT;
            // Only the card at index 0 gets the focus requester, so requesting focus lands on the
            // first theme.
            Modifier sized = ModifierUtils.width(base, width).then(index == 0 ? ChannelFactory.withFocus(base, focusHandle) : base);
            Object focusCallback = impl.rememberedValue();
            if (focusCallback == empty) {
               focusCallback = new StateCallbacks(focused, 28);
               impl.updateRememberedValue(focusCallback);
            }

            Modifier focusAware = ModifierUtil.onFocusChanged(sized, (Function1)focusCallback);
            // The click action is rebuilt when the provider instance or the entry changes, because
            // it captures both.
            boolean clickChanged = impl.changedInstance(provider) | impl.changed(entry.ordinal());
            Object clickAction = impl.rememberedValue();
            if (clickChanged || clickAction == empty) {
               clickAction = new SeriesFavoriteToggleAction(provider, entry, 6);
               impl.updateRememberedValue(clickAction);
            }

            Modifier clickable = ClickableModifiers.focusScaleClickable(focusAware, (Function0)clickAction, 1.03F, shape, null, null, null, 96);
            long backgroundColor;
            // Background priority is focused, then selected, then the palette's card background; a
            // focused card tints its swatch color at 0.22 alpha and a selected one at 0.14.
            if (((Boolean)focused.getValue()).booleanValue()) {
               backgroundColor = Color2.withAlpha(ColorUtils.parseHex(entry.getSwatchHex()), 0.22F);
            } else if (selected) {
               backgroundColor = Color2.withAlpha(ColorUtils.parseHex(entry.getSwatchHex()), 0.14F);
            } else {
               backgroundColor = ThemePalettes.getPalette().cardBackground;
            }

            Modifier withBackground = ColorUtils.background(clickable, backgroundColor, shape);
            float borderWidth;
            if (((Boolean)focused.getValue()).booleanValue()) {
               borderWidth = 1.8F;
            } else {
               borderWidth = 1.0F;
            }

            long borderColor;
            // The border follows the same priority: the primary color when focused, the swatch at
            // 0.75 alpha when selected, and translucent white otherwise.
            if (((Boolean)focused.getValue()).booleanValue()) {
               borderColor = ThemePalettes.getPrimaryColor();
            } else if (selected) {
               borderColor = Color2.withAlpha(ColorUtils.parseHex(entry.getSwatchHex()), 0.75F);
            } else {
               borderColor = ThemePalettes.translucentWhite;
            }

            Modifier bordered = FlowCollector2.border(withBackground, borderWidth, borderColor, shape);
            Modifier padded = ModifierUtil.padding(bordered, 9, 7);
            Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            // The row places its children 8 apart and centers them vertically.
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(8), centerVertically, impl, 54);
            long rowKey = impl.getCompositeKeyHashCode();
            // The 64-bit composite key is folded into an int by XOR-ing its high and low halves.
            int rowKeyHash = (int)(rowKey ^ rowKey >>> 32);
            CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(impl, padded);
            Function0 nodeFactory = ComposeNodeFactories.CONSTRUCTOR;
            // The row node is created on first insertion and reused on recomposition; its policy,
            // locals, key hash and modifier are then applied, and the node stays open until the
            // endNode after the label.
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            Function2 setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
            ComposeNodeUpdater.set(rowPolicy, impl, setMeasurePolicy);
            Function2 setLocals = ComposeNodeFactories.SET_LOCALS;
            ComposeNodeUpdater.set(rowLocals, impl, setLocals);
            Integer rowHash = rowKeyHash;
            Function2 setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
            ComposeNodeUpdater.setKeyHash(impl, rowHash, setKeyHash);
            Function1 initNode = ComposeNodeFactories.INIT_NODE;
            ComposeNodeUpdater.init(impl, initNode);
            Function2 setModifier = ComposeNodeFactories.SET_MODIFIER;
            ComposeNodeUpdater.set(rowModifier, impl, setModifier);
            Modifier swatchSize = ModifierUtils.size(base, 22);
            Shape circle = mr3.a;
            // A 22-size circular swatch clipped to a circle and filled with the theme's primary
            // color.
            Modifier swatch = ColorUtils.backgroundWithDefaults(ClipKt.clip(swatchSize, circle), itemState.primaryColor, circle, 4);
            float outlineWidth = 1.2F;
            State focusedState = focused;
            // Metallic themes get a stronger white outline (0.72 alpha) than the others (0.35).
            Modifier outlined = FlowCollector2.border(swatch, outlineWidth, Color2.withAlpha(Color2.WHITE, entry.isMetallic() ? 0.72F : 0.35F), circle);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.CENTER, false);
            long boxKey = impl.getCompositeKeyHashCode();
            int boxKeyHash = (int)(boxKey ^ boxKey >>> 32);
            CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(impl, outlined);
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            ComposeNodeUpdater.set(boxPolicy, impl, setMeasurePolicy);
            ComposeNodeUpdater.set(boxLocals, impl, setLocals);
            ComposeHelpers.updateKeyHashAndInit(boxKeyHash, impl, setKeyHash, impl, initNode);
            ComposeNodeUpdater.set(boxModifier, impl, setModifier);
            // The two replace groups use different keys, so the composer treats "check icon shown"
            // and "check icon absent" as separate content when the selection moves.
            if (selected) {
               impl.startReplaceGroup(483840595);
               ImageVector checkIcon = ColorUtils.checkIcon();
               long checkColor = itemState.onPrimaryColor;
               IconKt.Icon(checkIcon, null, ModifierUtils.size(base, 13), checkColor, impl, 432, 0);
            } else {
               impl.startReplaceGroup(379164414);
            }

            impl.endReplaceGroup();
            // Closes the swatch box so that the label below becomes a sibling of the box inside
            // the row.
            impl.endNode();
            String label = entry.getLabel();
            // The label uses the swatch color in bold when focused, the muted text color in
            // semi-bold when selected, and the border color in medium weight otherwise, always at
            // 11.5 sp.
            TextStyle style = TextStyleHolder.copy(((Typography)impl.consume(TypographyLocals.local)).getLabelMedium(), ((Boolean)focusedState.getValue()).booleanValue() ? ColorUtils.parseHex(entry.getSwatchHex()) : (selected ? ThemePalettes.mutedTextColor : ThemePalettes.borderColor), TextUnitKt.getSp(11.5), ((Boolean)focusedState.getValue()).booleanValue() ? ColorPalette.BOLD : (selected ? ColorPalette.SEMI_BOLD : ColorPalette.MEDIUM), null, null, 0L, null, 0L, null, 16769016);
            if (!(1.0F > 0.0)) {
               PreconditionUtil.illegalArgument("invalid weight; must be greater than zero");
            }

            // A weight of 1.0 with fill true gives the label the row width left after the swatch.
            TextKt.Text(label, new LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, style, impl, 0, 24960, 110588);
            // Closes the card's row node before moving on to the next theme.
            impl.endNode();
            index = nextIndex;
         }
      } else {
         impl.skipToGroupEnd();
      }

   }

   /**
    * Renders the single "Subtitles Off" entry for a lazy list item.
    */
   public final void invoke(LazyItemScope scope, Composer composer, int flags) {
      PlayerController controller = (PlayerController)this.subject;
      MutableState stateHolder = (MutableState)this.holder;
      MutableIntState observableLong = (MutableIntState)this.target;
      Checks.checkParameterNotNull(scope, "$this$item");
      boolean changed;
      // The same skip rule as the theme row: skip only when bit 16 is set and bit 1 is clear.
      if ((flags & 17) != 16) {
         changed = true;
      } else {
         changed = false;
      }

      int skipBit = flags & 1;
      Composer impl = composer;
      if (impl.shouldExecute(changed, skipBit)) {
         boolean controllerChanged = impl.changedInstance(controller);
         Object callback = impl.rememberedValue();
         // Only the controller's identity is a key here, so new stateHolder or observableLong
         // objects alone do not rebuild the callback.
         if (controllerChanged || callback == RememberSentinel.EMPTY) {
            callback = new SubtitleOffCallback(controller, stateHolder, observableLong, 0);
            impl.updateRememberedValue(callback);
         }

         PlayerUi.ChoiceItem(54, 8, "Subtitles Off", "", impl, (Function0)callback, null, this.flag);
      } else {
         impl.skipToGroupEnd();
      }

   }
}
