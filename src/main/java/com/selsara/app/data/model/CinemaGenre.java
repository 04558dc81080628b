/*
 * Sorts titles into genres by keyword: each constant holds a display label and a list of
 * lower-case keywords, including non-ASCII spellings. matchesText lower-cases each non-blank field
 * and reports a match when any keyword occurs in it as a substring. Fields are checked in order,
 * and the first hit ends the search. ALL is a catch-all that matches without looking at the
 * fields.
 */
package com.selsara.app.data.model;

import java.util.List;
import java.util.Locale;

import app.core.ComposeSupport;
import core.EnumEntriesHelper;
import app.core.ListUtils;
import app.core.StringUtils;
import kotlin.enums.EnumEntries;
import app.core.h21;

public enum CinemaGenre {

    /**
     * ALL gets h21.U as its keywords, but matchesText returns before scanning them, so ALL matches
     * any input array.
     */
    ALL("All Genres", h21.U),
    ACTION("Action", ListUtils.asList(new String[]{"action", "\u0627\u0643\u0634\u0646", "\u0623\u0643\u0634\u0646", "acci\u00f3n", "acao", "a\u00e7\u00e3o", "aksiyon"})),
    /**
     * Short stems widen substring matches: 'Comedies HD' lowers to 'comedies', which contains
     * 'comed' though not 'comedy'.
     */
    COMEDY("Comedy", ListUtils.asList(new String[]{"comedy", "comed", "\u0643\u0648\u0645\u064a\u062f", "com\u00e9die", "kom\u00f6die", "commedia", "komedi"})),
    DRAMA("Drama", ListUtils.asList(new String[]{"drama", "\u062f\u0631\u0627\u0645\u0627", "drame", "dram"})),
    THRILLER("Thriller", ListUtils.asList(new String[]{"thriller", "suspense", "\u0627\u062b\u0627\u0631\u0629", "\u0625\u062b\u0627\u0631\u0629", "\u062a\u0634\u0648\u064a\u0642", "gerilim"})),
    HORROR("Horror", ListUtils.asList(new String[]{"horror", "\u0631\u0639\u0628", "horreur", "terror", "korku"})),
    SCI_FI("Sci-Fi", ListUtils.asList(new String[]{"sci-fi", "scifi", "science fiction", "\u062e\u064a\u0627\u0644 \u0639\u0644\u0645\u064a", "ciencia ficci\u00f3n", "fantascienza", "bilim kurgu"})),
    CRIME("Crime", ListUtils.asList(new String[]{"crime", "\u062c\u0631\u064a\u0645\u0629", "\u062c\u0631\u064a\u0645\u0647", "policier", "krimi", "crimen", "su\u00e7"})),
    ROMANCE("Romance", ListUtils.asList(new String[]{"romance", "romantic", "\u0631\u0648\u0645\u0627\u0646\u0633", "\u0639\u0627\u0637\u0641", "romantik", "liebes"})),
    ADVENTURE("Adventure", ListUtils.asList(new String[]{"adventure", "\u0645\u063a\u0627\u0645\u0631", "aventure", "aventura", "abenteuer", "macera"})),
    ANIMATION("Animation", ListUtils.asList(new String[]{"animation", "anime", "\u0627\u0646\u0645\u064a", "\u0623\u0646\u0645\u064a", "\u0643\u0631\u062a\u0648\u0646", "\u0627\u0646\u064a\u0645\u064a\u0634\u0646", "cartoon", "animaci\u00f3n"})),
    FAMILY("Family & Kids", ListUtils.asList(new String[]{"family", "kids", "children", "\u0639\u0627\u0626\u0644\u064a", "\u0639\u0627\u0626\u0644\u064a\u0629", "\u0627\u0637\u0641\u0627\u0644", "\u0623\u0637\u0641\u0627\u0644", "famille", "familia", "aile"})),
    FANTASY("Fantasy", ListUtils.asList(new String[]{"fantasy", "\u0641\u0627\u0646\u062a\u0627\u0632\u064a\u0627", "fantastique", "fantas\u00eda", "fantastik"})),
    MYSTERY("Mystery", ListUtils.asList(new String[]{"mystery", "\u063a\u0645\u0648\u0636", "myst\u00e8re", "misterio", "gizem"})),
    DOCUMENTARY("Documentary", ListUtils.asList(new String[]{"documentary", "docu", "\u0648\u062b\u0627\u0626\u0642", "documentaire", "documental", "belgesel"})),
    HISTORY_WAR("War & History", ListUtils.asList(new String[]{"history", "historical", "war", "\u062a\u0627\u0631\u064a\u062e", "\u062d\u0631\u0628", "guerre", "historia", "krieg", "tarih", "sava\u015f"}));

    private final String defaultLabel;
    private final List<String> keywords;    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

        public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getDefaultLabel() {
        return this.defaultLabel;
    }

    public final List<String> getKeywords() {
        return this.keywords;
    }

    /**
     * Label and keyword list are stored as passed in; getKeywords hands back that same list.
     */
    CinemaGenre(String defaultLabel, List<String> keywords) {
        this.defaultLabel = defaultLabel;
        this.keywords = keywords;
    }

    public final boolean matchesText(String... fields) {
        ComposeSupport.checkParameterNotNull(fields, "fields");
        // This check comes before the field loop, so the ALL result does not depend on what the
        // fields contain.
        if (this == ALL) {
            return true;
        }
        for (String text : fields) {
            if (!StringUtils.isBlank(text)) {
                // Locale.ROOT keeps lowering independent of the device locale. Under a Turkish
                // locale, 'THRILLER' would lower to a dotless ı and miss 'thriller'.
                String lower = text.toLowerCase(Locale.ROOT);
                ComposeSupport.checkNotNullNamed(lower, "toLowerCase(...)");
                for (String keyword : this.keywords) {
                    // Keywords are compared as given, so new entries should be written in lower
                    // case to meet the lower-cased text.
                    if (StringUtils.contains(lower, keyword, false)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
