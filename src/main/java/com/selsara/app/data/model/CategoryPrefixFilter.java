/*
 * Filters category names by user-chosen prefixes: normalizePrefixes turns raw entries into
 * upper-case tokens, and matchesAnyPrefix tests one name against such a list. An empty list
 * accepts every name, and a name that trims to nothing is rejected. Arabic-script text satisfies
 * an AR or ARA prefix.
 */
package com.selsara.app.data.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import core.CollectionHelpers;
import app.core.CollectionUtils;
import app.core.ComposeSupport;
import app.core.IntParser;
import core.RegexMatcher;
import app.core.StringUtils;
import app.core.fc0;

public final class CategoryPrefixFilter {

    public static final CategoryPrefixFilter INSTANCE = new CategoryPrefixFilter();

    private static final RegexMatcher ARABIC_REGEX = new RegexMatcher("[\\u0600-\\u06FF]");

    private CategoryPrefixFilter() {
    }

    public final boolean matchesAnyPrefix(String categoryName, List<String> normalizedPrefixes) {
        ComposeSupport.checkParameterNotNull(categoryName, "categoryName");
        ComposeSupport.checkParameterNotNull(normalizedPrefixes, "normalizedPrefixes");
        if (normalizedPrefixes.isEmpty()) {
            return true;
        }
        // Trimming and upper-casing with Locale.ROOT make the comparison ignore case; the prefixes
        // come already upper-cased from normalizePrefixes.
        String rawUpper = StringUtils.trim(categoryName).toString().toUpperCase(Locale.ROOT);
        ComposeSupport.checkNotNullNamed(rawUpper, "toUpperCase(...)");
        if (rawUpper.length() == 0) {
            return false;
        }
        String cleaned = StringUtils.replaceSeparators(rawUpper, '|', '[', '(', (char) 9733, (char) 8226, '-', ' ');
        // Any Arabic script counts as a match for the Arabic prefixes
        if ((normalizedPrefixes.contains("AR") || normalizedPrefixes.contains("ARA")) && ARABIC_REGEX.find(categoryName)) {
            return true;
        }
        for (String prefix : normalizedPrefixes) {
            // Apart from isMatchingName, a prefix counts only when the character after it is not a
            // letter or digit; the length check keeps charAt in range. Example with prefix UK: a
            // cleaned 'UK: NEWS' passes, because ':' at index 2 is not alphanumeric, while
            // 'UKRAINE' fails on 'R'.
            if (ComposeSupport.isMatchingName(cleaned, prefix) || (IntParser.startsWith(cleaned, prefix, false) && cleaned.length() > prefix.length() && !Character.isLetterOrDigit(cleaned.charAt(prefix.length())))) {
                return true;
            }
        }
        return false;
    }

    public final List<String> normalizePrefixes(Collection<String> raw) {
        ComposeSupport.checkParameterNotNull(raw, "raw");
        List<String> flattened = new ArrayList<>();
        for (String entry : raw) {
            // A single raw entry may hold several prefixes separated by '|' or ','.
            CollectionHelpers.addAllTo(flattened, StringUtils.split(entry, new char[]{'|', ','}));
        }
        List<String> normalized = new ArrayList<>(CollectionUtils.boundedSize(flattened, 10));
        for (String item : flattened) {
            String stripped = StringUtils.stripSeparators(StringUtils.trim(item).toString(), ':', '|', '-', '[', ']', '(', ')');
            String upperCase = StringUtils.trim(stripped).toString().toUpperCase(Locale.ROOT);
            ComposeSupport.checkNotNullNamed(upperCase, "toUpperCase(...)");
            normalized.add(upperCase);
        }
        List<String> filtered = new ArrayList<>();
        for (String prefix : normalized) {
            // Example: ["uk|fr", " all "] flattens to uk, fr, all, normalizes to UK, FR, ALL and
            // keeps UK and FR. An input of only ALL leaves filtered empty.
            if (!StringUtils.isBlank(prefix) && !prefix.equals("ALL")) {
                filtered.add(prefix);
            }
        }
        return fc0.h0(filtered);
    }
}
