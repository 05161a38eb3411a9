/*
 * Turns the two native enlarge-map structures into a MultiEnlargeParam that can be handed on as a
 * LinkParam. Each parser fills the picture URLs and the in, out, pass, next-inter-in and confusing
 * link lists, and copies uid and client version from the navigation state. It fills the single in
 * and out ids and the extend, multi-inter and exit lists only when the new map is present, and the
 * codes and v4 lists only when the v4 block is present. Last it stores a key from buildKey, which
 * reads only the in and out lists and the two URLs.
 */
package com.fenrano.api;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.swig.EnlargeCodeInfo_tArray;
import com.didi.hawiinav.swig.NewVecEnlargeInfoV4_t;
import com.didi.hawiinav.swig.RGBIMultiEnlargeMap_t;
import com.didi.hawiinav.swig.RGDIMultiEnlargemap_t;
import com.didi.hawiinav.swig.ng_uint64Array;

import java.util.ArrayList;
import java.util.List;

public class MultiEnlargeParam extends EnlargeParam {
    /**
     * Log tag for the missing-block messages written by parseMapEnlarge.
     */
    public static final String TAG = "CrossingPictureMultiEnlargeParam";
    /**
     * Both URLs come from the download block after NavJniWrapper.truncate with a limit of 512, and
     * both are part of the key.
     */
    public String arrowPicUrl;
    public String bkPicUrl;

    /**
     * Receives the new map's pass links, kept apart from the inherited passLinks, which hold the
     * pass ids of the outer vector map.
     */
    public ArrayList<Long> v3PassLinks = new ArrayList();
    /**
     * The v4 lists and codes are filled only when the v4 block is present; the two final lists are
     * filled in place and never replaced.
     */
    public final List<Long> v4LinkIds = new ArrayList();
    public final List<EnlargeCode> codes = new ArrayList();
    public ArrayList<Long> v4MultiInterIns = new ArrayList();
    public ArrayList<Long> v4MultiInterOuts = new ArrayList();
    public ArrayList<Long> v4ExitLinkIds = new ArrayList();

    public MultiEnlargeParam() {
    }

    /**
     * One code of the v4 block: its type and the list of assist types copied out of the native
     * array.
     */
    public static class EnlargeCode {
        public final int type;
        /**
         * Filled once by the constructor; the final modifier fixes the list object, not its
         * contents.
         */
        public final List<Integer> assistTypes = new ArrayList();

        /**
         * Copies exactly the first cnt entries, so a cnt of 0 or less leaves assistTypes empty and
         * a cnt above the array length throws ArrayIndexOutOfBoundsException; type 4 with {7, 9,
         * 1} and cnt 2 gives assistTypes [7, 9] and toString "type=4;assist_type=[7, 9]".
         */
        public EnlargeCode(int type, int[] assist_types, int cnt) {
            this.type = type;
            for (int i = 0; i < cnt; ++i) {
                assistTypes.add(assist_types[i]);
            }
        }

        @Override
        public String toString() {
            return "type=" + type + ";assist_type=" + assistTypes;
        }

    }


    /**
     * Builds one MultiEnlargeParam from the RGDI map; unlike parseMapEnlarge it never sets type,
     * so type stays 0, writes no log when a block is absent, and copies ids inline instead of
     * calling fillLinkIds.
     */
    public static LinkParam[] parseMultiEnlarge(NavState2 state, RGDIMultiEnlargemap_t multiEnlargemap_t) {
        // A one-element array of the subclass type is returned as LinkParam[]; by Java array
        // covariance, storing a plain LinkParam into the returned array throws
        // ArrayStoreException.
        MultiEnlargeParam[] multiEnlargeParam = new MultiEnlargeParam[1];
        multiEnlargeParam[0] = new MultiEnlargeParam();
        multiEnlargeParam[0].arrowPicUrl = NavJniWrapper.truncate(multiEnlargemap_t.getInfoDownloadEnlargeMap().getArrowPicUrl(), 512);
        multiEnlargeParam[0].bkPicUrl = NavJniWrapper.truncate(multiEnlargemap_t.getInfoDownloadEnlargeMap().getBkPicUrl(), 512);
        // Each native array is wrapped and copied only when the wrapper is not null; the loop
        // length comes from the matching count field, not from the array, so count and array must
        // agree.
        ng_uint64Array inLinkIds = ng_uint64Array.frompointer(multiEnlargemap_t.getVecEnlargeMap().getInLinkIds());
        if (inLinkIds != null) {
            for (int i = 0; i < multiEnlargemap_t.getVecEnlargeMap().getInLinkIdsCnt(); ++i) {
                Long inlinks = inLinkIds.getitem(i).longValue();
                multiEnlargeParam[0].inLinks.add(inlinks);
            }
        }
        // Out, pass, next-inter-in and confusing ids follow the same pattern into their inherited
        // lists, appended in native order.
        ng_uint64Array outLinkIds = ng_uint64Array.frompointer(multiEnlargemap_t.getVecEnlargeMap().getOutLinkIds());
        if (outLinkIds != null) {
            for (int i = 0; i < multiEnlargemap_t.getVecEnlargeMap().getOutLinkIdsCnt(); ++i) {
                Long outlinks = outLinkIds.getitem(i).longValue();
                multiEnlargeParam[0].outLinks.add(outlinks);
            }
        }
        ng_uint64Array passLinkIds = ng_uint64Array.frompointer(multiEnlargemap_t.getVecEnlargeMap().getPassLinkIds());
        if (passLinkIds != null) {
            for (int i = 0; i < multiEnlargemap_t.getVecEnlargeMap().getPassLinkIdsCnt(); ++i) {
                Long passlinks = passLinkIds.getitem(i).longValue();
                multiEnlargeParam[0].passLinks.add(passlinks);
            }
        }
        ng_uint64Array nextInterInLinkIds = ng_uint64Array.frompointer(multiEnlargemap_t.getVecEnlargeMap().getNextInterInLinkIds());
        if (nextInterInLinkIds != null) {
            for (int i = 0; i < multiEnlargemap_t.getVecEnlargeMap().getNextInterInLinkIdsCnt(); ++i) {
                Long nextInterInLinks = nextInterInLinkIds.getitem(i).longValue();
                multiEnlargeParam[0].nextInterInLinks.add(nextInterInLinks);
            }
        }
        ng_uint64Array confusingInterLinkIds = ng_uint64Array.frompointer(multiEnlargemap_t.getVecEnlargeMap().getConfusingInterLinkIds());
        if (confusingInterLinkIds != null) {
            for (int i = 0; i < multiEnlargemap_t.getVecEnlargeMap().getConfusingInterLinkIdsCnt(); ++i) {
                Long confusingInterLinks = confusingInterLinkIds.getitem(i).longValue();
                multiEnlargeParam[0].confusingInterLinks.add(confusingInterLinks);
            }
        }
        // Uid and client version are stored on the param but are not part of any key.
        multiEnlargeParam[0].clientVersion = state.getClientVersion();
        multiEnlargeParam[0].uid = state.getUid();
        // Without the new map, inLink and outLink keep -1 and the v3, extend, multi-inter and exit
        // lists stay empty.
        if (multiEnlargemap_t.getVecEnlargeMap().getHasNew()) {
            // The single in and out ids of the new map overwrite the -1 defaults; they do not go
            // into inLinks or outLinks.
            long inlink = multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getInlink().longValue();
            multiEnlargeParam[0].inLink = inlink;
            long outlink = multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getOutlink().longValue();
            multiEnlargeParam[0].outLink = outlink;
            // These pass links go to v3PassLinks, not to passLinks, so the two sets stay separate.
            ng_uint64Array passlinks = ng_uint64Array.frompointer(multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getPassLinks());
            if (passlinks != null) {
                for (int i = 0; i < multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getPassLinksCnt(); ++i) {
                    Long pass = passlinks.getitem(i).longValue();
                    multiEnlargeParam[0].v3PassLinks.add(pass);
                }
            }
            // Extend, multi-inter and exit ids go into the lists inherited from EnlargeParam.
            ng_uint64Array extend_inLinks = ng_uint64Array.frompointer(multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getExtend_inLinks());
            if (extend_inLinks != null) {
                for (int i = 0; i < multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getExtend_inLinksCnt(); ++i) {
                    Long links = extend_inLinks.getitem(i).longValue();
                    multiEnlargeParam[0].extendInLinks.add(links);
                }
            }
            ng_uint64Array extend_outLinks = ng_uint64Array.frompointer(multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getExtend_outLinks());
            if (extend_outLinks != null) {
                for (int i = 0; i < multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getExtend_outLinksCnt(); ++i) {
                    Long links = extend_outLinks.getitem(i).longValue();
                    multiEnlargeParam[0].extendOutLinks.add(links);
                }
            }
            ng_uint64Array multi_inter_ins = ng_uint64Array.frompointer(multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getMulti_inter_ins());
            if (multi_inter_ins != null) {
                for (int i = 0; i < multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getMulti_inter_insCnt(); ++i) {
                    Long links = multi_inter_ins.getitem(i).longValue();
                    multiEnlargeParam[0].multiInterIns.add(links);
                }
            }
            ng_uint64Array multi_inter_outs = ng_uint64Array.frompointer(multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getMulti_inter_outs());
            if (multi_inter_outs != null) {
                for (int i = 0; i < multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getMulti_inter_outsCnt(); ++i) {
                    Long links = multi_inter_outs.getitem(i).longValue();
                    multiEnlargeParam[0].multiInterOuts.add(links);
                }
            }
            ng_uint64Array exit_link_ids = ng_uint64Array.frompointer(multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getExit_link_ids());
            if (exit_link_ids != null) {
                for (int i = 0; i < multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeMap().getExit_link_idsCnt(); ++i) {
                    Long links = exit_link_ids.getitem(i).longValue();
                    multiEnlargeParam[0].exitLinkIds.add(links);
                }
            }
        }
        // The v4 block is read independently of the new map, so either, both or neither may be
        // filled.
        if (multiEnlargemap_t.getVecEnlargeMap().getHasVecEnlargeInfoV4()) {
            EnlargeCode ec;
            ng_uint64Array link_ids;
            NewVecEnlargeInfoV4_t v4 = multiEnlargemap_t.getVecEnlargeMap().getNewVecEnlargeInfoV4();
            // Each code entry is read by getitem three times, once per field; the assist count is
            // narrowed from long to int before it is used as the copy length.
            EnlargeCodeInfo_tArray enlarge_code = EnlargeCodeInfo_tArray.frompointer(v4.getCodes());
            if (enlarge_code != null) {
                for (int i = 0; i < v4.getCodesCnt(); ++i) {
                    ec = new EnlargeCode(enlarge_code.getitem(i).getType(), enlarge_code.getitem(i).getAssist_type(), (int) enlarge_code.getitem(i).getAssistTypeCnt());
                    multiEnlargeParam[0].codes.add(ec);
                }
            }
            // One wrapper variable is reused for the four v4 id arrays; each is checked for null
            // on its own.
            link_ids = ng_uint64Array.frompointer(v4.getLinkIds());
            if (link_ids != null) {
                for (int i = 0; i < v4.getLinkIdsCnt(); ++i) {
                    Long links = link_ids.getitem(i).longValue();
                    multiEnlargeParam[0].v4LinkIds.add(links);
                }
            }
            // Multi-inter and exit ids of v4 go to the v4 lists, apart from the same-named lists
            // filled from the new map.
            link_ids = ng_uint64Array.frompointer(v4.getMulti_inter_ins());
            if (link_ids != null) {
                for (int i = 0; i < v4.getMulti_inter_insCnt(); ++i) {
                    Long links = link_ids.getitem(i).longValue();
                    multiEnlargeParam[0].v4MultiInterIns.add(links);
                }
            }
            link_ids = ng_uint64Array.frompointer(v4.getMulti_inter_outs());
            if (link_ids != null) {
                for (int i = 0; i < v4.getMulti_inter_outsCnt(); ++i) {
                    Long links = link_ids.getitem(i).longValue();
                    multiEnlargeParam[0].v4MultiInterOuts.add(links);
                }
            }
            link_ids = ng_uint64Array.frompointer(v4.getExit_link_ids());
            if (link_ids != null) {
                for (int i = 0; i < v4.getExit_link_idsCnt(); ++i) {
                    Long links = link_ids.getitem(i).longValue();
                    multiEnlargeParam[0].v4ExitLinkIds.add(links);
                }
            }
        }
        // The key is computed last, after the lists and URLs it reads are filled; computing it
        // earlier would leave them out of the stored key.
        multiEnlargeParam[0].key = multiEnlargeParam[0].buildKey();
        MultiEnlargeParam[] multiEnlargeParams = multiEnlargeParam;
        return multiEnlargeParams;
    }

    /**
     * Brackets a key of the in links, the out links, the background URL and the arrow URL; the
     * other link lists and type are ignored.
     */
    @Override
    public String buildKey() {
        long inlink;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        long outlink;
        // Commas go only between ids inside a group, so inLinks [1, 2], outLinks [3], bkPicUrl "b"
        // and arrowPicUrl "a" give "[1,2,3,b,a]".
        for (int i = 0; i < this.inLinks.size(); ++i) {
            inlink = this.inLinks.get(i);
            stringBuilder.append(inlink);
            if (i != this.inLinks.size() - 1) {
                stringBuilder.append(",");
            }
        }
        // This separator is written even when a group is empty, so empty inLinks with the same
        // other values give "[,3,b,a]".
        stringBuilder.append(",");
        for (int i = 0; i < this.outLinks.size(); ++i) {
            outlink = this.outLinks.get(i);
            stringBuilder.append(outlink);
            if (i != this.outLinks.size() - 1) {
                stringBuilder.append(",");
            }
        }
        stringBuilder.append(",");
        // StringBuilder writes a null URL as the text "null", so a missing URL still yields a key.
        stringBuilder.append(this.bkPicUrl);
        stringBuilder.append(",");
        stringBuilder.append(this.arrowPicUrl);
        // Since the key skips every list but in and out, two params that differ only in pass,
        // extend or v4 ids get equal keys.
        stringBuilder.append("]");
        return stringBuilder.toString();

    }

    /**
     * Same steps as parseMultiEnlarge for the RGBI map, plus type from the new map, a log line for
     * each absent block, and fillLinkIds for the v4 id arrays.
     */
    public static LinkParam[] parseMapEnlarge(NavState2 navState2, RGBIMultiEnlargeMap_t mapParam) {
        LinkParam[] linkParams;
        MultiEnlargeParam[] multiEnlargeParam = new MultiEnlargeParam[1];
        multiEnlargeParam[0] = new MultiEnlargeParam();
        multiEnlargeParam[0].arrowPicUrl = NavJniWrapper.truncate(mapParam.getInfoDownloadEnlargeMap().getArrowPicUrl(), 512);
        multiEnlargeParam[0].bkPicUrl = NavJniWrapper.truncate(mapParam.getInfoDownloadEnlargeMap().getBkPicUrl(), 512);
        ng_uint64Array inLinkIds = ng_uint64Array.frompointer(mapParam.getVecEnlargeMap().getInLinkIds());
        if (inLinkIds != null) {
            for (int i = 0; i < mapParam.getVecEnlargeMap().getInLinkIdsCnt(); ++i) {
                Long inlinks = inLinkIds.getitem(i).longValue();
                multiEnlargeParam[0].inLinks.add(inlinks);
            }
        }
        ng_uint64Array outLinkIds = ng_uint64Array.frompointer(mapParam.getVecEnlargeMap().getOutLinkIds());
        if (outLinkIds != null) {
            for (int i = 0; i < mapParam.getVecEnlargeMap().getOutLinkIdsCnt(); ++i) {
                Long outlinks = outLinkIds.getitem(i).longValue();
                multiEnlargeParam[0].outLinks.add(outlinks);
            }
        }
        ng_uint64Array passLinkIds = ng_uint64Array.frompointer(mapParam.getVecEnlargeMap().getPassLinkIds());
        if (passLinkIds != null) {
            for (int i = 0; i < mapParam.getVecEnlargeMap().getPassLinkIdsCnt(); ++i) {
                Long passlinks = passLinkIds.getitem(i).longValue();
                multiEnlargeParam[0].passLinks.add(passlinks);
            }
        }
        ng_uint64Array nextInterInLinkIds = ng_uint64Array.frompointer(mapParam.getVecEnlargeMap().getNextInterInLinkIds());
        if (nextInterInLinkIds != null) {
            for (int i = 0; i < mapParam.getVecEnlargeMap().getNextInterInLinkIdsCnt(); ++i) {
                Long nextInterInLinks = nextInterInLinkIds.getitem(i).longValue();
                multiEnlargeParam[0].nextInterInLinks.add(nextInterInLinks);
            }
        }
        ng_uint64Array confusingInterLinkIds = ng_uint64Array.frompointer(mapParam.getVecEnlargeMap().getConfusingInterLinkIds());
        if (confusingInterLinkIds != null) {
            for (int i = 0; i < mapParam.getVecEnlargeMap().getConfusingInterLinkIdsCnt(); ++i) {
                Long confusingInterLinks = confusingInterLinkIds.getitem(i).longValue();
                multiEnlargeParam[0].confusingInterLinks.add(confusingInterLinks);
            }
        }
        multiEnlargeParam[0].clientVersion = navState2.getClientVersion();
        multiEnlargeParam[0].uid = navState2.getUid();
        if (mapParam.getVecEnlargeMap().getHasNew()) {
            long inlink = mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getInlink().longValue();
            multiEnlargeParam[0].inLink = inlink;
            long outlink = mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getOutlink().longValue();
            multiEnlargeParam[0].outLink = outlink;
            ng_uint64Array passlinks = ng_uint64Array.frompointer(mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getPassLinks());
            if (passlinks != null) {
                for (int i = 0; i < mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getPassLinksCnt(); ++i) {
                    Long pass = passlinks.getitem(i).longValue();
                    multiEnlargeParam[0].v3PassLinks.add(pass);
                }
            }
            ng_uint64Array extend_inLinks = ng_uint64Array.frompointer(mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getExtend_inLinks());
            if (extend_inLinks != null) {
                for (int i = 0; i < mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getExtend_inLinksCnt(); ++i) {
                    Long links = extend_inLinks.getitem(i).longValue();
                    multiEnlargeParam[0].extendInLinks.add(links);
                }
            }
            ng_uint64Array extend_outLinks = ng_uint64Array.frompointer(mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getExtend_outLinks());
            if (extend_outLinks != null) {
                for (int i = 0; i < mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getExtend_outLinksCnt(); ++i) {
                    Long links = extend_outLinks.getitem(i).longValue();
                    multiEnlargeParam[0].extendOutLinks.add(links);
                }
            }
            ng_uint64Array multi_inter_ins = ng_uint64Array.frompointer(mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getMulti_inter_ins());
            if (multi_inter_ins != null) {
                for (int i = 0; i < mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getMulti_inter_insCnt(); ++i) {
                    Long links = multi_inter_ins.getitem(i).longValue();
                    multiEnlargeParam[0].multiInterIns.add(links);
                }
            }
            ng_uint64Array multi_inter_outs = ng_uint64Array.frompointer(mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getMulti_inter_outs());
            if (multi_inter_outs != null) {
                for (int i = 0; i < mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getMulti_inter_outsCnt(); ++i) {
                    Long links = multi_inter_outs.getitem(i).longValue();
                    multiEnlargeParam[0].multiInterOuts.add(links);
                }
            }
            ng_uint64Array exit_link_ids = ng_uint64Array.frompointer(mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getExit_link_ids());
            if (exit_link_ids != null) {
                for (int i = 0; i < mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getExit_link_idsCnt(); ++i) {
                    Long links = exit_link_ids.getitem(i).longValue();
                    multiEnlargeParam[0].exitLinkIds.add(links);
                }
            }
            // Type is narrowed to int and set only here, so without the new map it stays 0; it
            // feeds EnlargeParam.buildKey but not the key stored below.
            multiEnlargeParam[0].type = (int) mapParam.getVecEnlargeMap().getNewVecEnlargeMap().getType();
        } else {
            // Logged under TAG; parsing goes on and the v4 block is still checked.
            HWLog.i(TAG, "multiEnlarge|param_has_no_v3");
        }
        if (mapParam.getVecEnlargeMap().getHasVecEnlargeInfoV4()) {
            NewVecEnlargeInfoV4_t v4 = mapParam.getVecEnlargeMap().getNewVecEnlargeInfoV4();
            EnlargeCodeInfo_tArray enlarge_code = EnlargeCodeInfo_tArray.frompointer(v4.getCodes());
            if (enlarge_code != null) {
                for (int i = 0; i < v4.getCodesCnt(); ++i) {
                    EnlargeCode ec = new EnlargeCode(enlarge_code.getitem(i).getType(), enlarge_code.getitem(i).getAssist_type(), (int) enlarge_code.getitem(i).getAssistTypeCnt());
                    multiEnlargeParam[0].codes.add(ec);
                }
            }
            // fillLinkIds does the null check and copy that parseMultiEnlarge writes out by hand,
            // with the same result for each list.
            ng_uint64Array link_ids = ng_uint64Array.frompointer(v4.getLinkIds());
            fillLinkIds(link_ids, v4.getLinkIdsCnt(), multiEnlargeParam[0].v4LinkIds);
            link_ids = ng_uint64Array.frompointer(v4.getMulti_inter_ins());
            fillLinkIds(link_ids, v4.getMulti_inter_insCnt(), multiEnlargeParam[0].v4MultiInterIns);
            link_ids = ng_uint64Array.frompointer(v4.getMulti_inter_outs());
            fillLinkIds(link_ids, v4.getMulti_inter_outsCnt(), multiEnlargeParam[0].v4MultiInterOuts);
            link_ids = ng_uint64Array.frompointer(v4.getExit_link_ids());
            fillLinkIds(link_ids, v4.getExit_link_idsCnt(), multiEnlargeParam[0].v4ExitLinkIds);
        } else {
            HWLog.i(TAG, "multiEnlarge|param_has_no_v4");
        }
        // As in parseMultiEnlarge, the key is built only after every field is set.
        multiEnlargeParam[0].key = multiEnlargeParam[0].buildKey();
        linkParams = multiEnlargeParam;
        return linkParams;
    }

    // Copies the first cnt ids of the native array into the given list.
    public static void fillLinkIds(ng_uint64Array arr, long cnt, List<Long> to) {
        // A null array leaves the list unchanged; ids are appended after any already in the list,
        // never replacing them, so calling it twice on one list duplicates them.
        if (arr != null) {
            // The int index is compared against the long count; a count of 0 or less copies
            // nothing.
            for (int i = 0; i < cnt; ++i) {
                Long link = arr.getitem(i).longValue();
                to.add(link);
            }
        }
    }

}
