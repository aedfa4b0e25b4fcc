/*
 * Reads legacy WebRTC stats reports to learn which ICE candidate pair is selected and what kind of
 * candidates it joins. getSelectedPairId takes the pair id from "googComponent" reports; callers
 * pass that id with the same report array to isRelayed, localCandidateType or remoteCandidateType,
 * which find the matching "googCandidatePair" report and read its type values by regex. Everything
 * is static and keeps no state.
 */
package com.taldevo.webrtc;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.StatsReport;

public class ConnectionStats {

    private static final String GOOG_COMPONENT = "googComponent";
    private static final String GOOG_CANDIDATE_PAIR = "googCandidatePair";
    private static final String SELECTED_CANDIDATE_PAIR_ID = "selectedCandidatePairId";
    /**
     * These patterns go to String.matches, so they must span the whole value name; the leading .*
     * allows any prefix and the brackets accept either case of the first letters.
     */
    private static final String LOCAL_CANDIDATE_TYPE_REGEX = ".*[lL]ocal[cC]andidateType";
    private static final String REMOTE_CANDIDATE_TYPE_REGEX = ".*[rR]emote[cC]andidateType";
    private static final String CANDIDATE_TYPE_REGEX = ".*[cC]andidateType";
    private static final String RELAY = "relay";
    private static final String HOST = "host";
    private static final String LOCAL = "local";
    private static final String STUN = "stun";
    private static final String SRFLX = "srflx";

    /**
     * Maps legacy type names to the ICE ones, "local" to "host" and "stun" to "srflx"; anything
     * else, null included, is returned unchanged.
     */
    private static String normalizeType(String value) {
        if (LOCAL.equals(value)) {
            return HOST;
        } else if (STUN.equals(value)) {
            return SRFLX;
        } else {
            return value;
        }
    }


    /**
     * True if either side's type value contains "relay", so one relayed end is enough; false when
     * the pair id matches no candidate-pair report.
     */
    public static boolean isRelayed(String selectedCandidatePair, StatsReport[] reports) {
        List<String> candidateTypes = findCandidateTypes(selectedCandidatePair, reports, CANDIDATE_TYPE_REGEX);
        if (candidateTypes == null) {
            return false;
        }
        for (String candidateType : candidateTypes) {
            if (candidateType.contains(RELAY)) {
                return true;
            }
        }
        return false;
    }

    public static String localCandidateType(String selectedCandidatePair, StatsReport[] reports) {
        List<String> candidateTypes = findCandidateTypes(selectedCandidatePair, reports, LOCAL_CANDIDATE_TYPE_REGEX);
        return firstCandidateType(candidateTypes);
    }

    /**
     * Yields "none" when the pair was not found or had no matching value; otherwise only the first
     * match is used, normalized.
     */
    private static String firstCandidateType(List<String> candidateTypes) {

        if (candidateTypes != null && !candidateTypes.isEmpty()) {
            return normalizeType(candidateTypes.get(0));
        }

        return "none";
    }


    /**
     * Returns null when no candidate-pair report has the id, but an empty list when that report
     * has no matching value name; selectedCandidatePair must not be null, since equals is called
     * on it.
     */
    private static List<String> findCandidateTypes(String selectedCandidatePair, StatsReport[] reports, String candidateRegex) {
        List<StatsReport> candidatePairs = filterReports(reports, GOOG_CANDIDATE_PAIR);
        for (StatsReport candidatePair : candidatePairs) {
            if (selectedCandidatePair.equals(candidatePair.id)) {
                return getValues(candidatePair, candidateRegex);
            }
        }
        return null;
    }

    public static String remoteCandidateType(String selectedCandidatePair, StatsReport[] reports) {
        List<String> candidateTypes = findCandidateTypes(selectedCandidatePair, reports, REMOTE_CANDIDATE_TYPE_REGEX);
        return firstCandidateType(candidateTypes);
    }

    /**
     * When several component reports carry a selected pair id, each overwrites the previous one,
     * so the last wins; null if none has one.
     */
    public static String getSelectedPairId(StatsReport[] reports) {
        String selectedCandidatePair = null;
        List<StatsReport> componentReports = filterReports(reports, GOOG_COMPONENT);
        for (StatsReport report : componentReports) {
            List<String> values = getValues(report, SELECTED_CANDIDATE_PAIR_ID);
            if (values.size() > 0) {
                selectedCandidatePair = values.get(0);
            }
        }
        return selectedCandidatePair;
    }

    public static List<StatsReport> filterReports(@NonNull StatsReport[] statsReports, @NonNull String type) {
        List<StatsReport> list = new ArrayList<>();
        for (StatsReport sr : statsReports) {
            if (type.equals(sr.type)) {
                list.add(sr);
            }
        }

        return list;
    }

    public static List<String> getValues(@NonNull StatsReport statsReport, @NonNull String key) {
        List<String> list = new ArrayList<>();
        for (StatsReport.Value v : statsReport.values) {
            if (v.name.matches(key)) {
                list.add(v.value);
            }
        }

        return list;
    }

}
