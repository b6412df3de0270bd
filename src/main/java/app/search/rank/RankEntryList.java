/*
 * A list of BillboardData that also carries two fixed link constants, exposed through Companion.
 * Its Object-typed contains, indexOf, lastIndexOf and remove overloads check the type and forward
 * to BillboardData-typed versions. remove(int) and size() go through removeAt and getSize, which
 * call the plain ArrayList methods.
 */
package app.search.rank;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RankEntryList extends ArrayList<BillboardData> {
    public static final Companion Companion = new Companion(null);
    /**
     * Both links are constant strings, readable directly or through the Companion getters.
     */
    public static final String IDOL_LINK = "https://www.social-app.example/referral/starrank/rank?naviHidden=yes&source=sousuomorenye";
    public static final String RED_HEART_LINK = "https://red-heart.social-app.example/ranks/home?entr=sousuomorenye";

    public static final class Companion {
        public Companion() {
        }

        public final String getIDOL_LINK() {
            return RankEntryList.IDOL_LINK;
        }

        public final String getRED_HEART_LINK() {
            return RankEntryList.RED_HEART_LINK;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public boolean contains(BillboardData billboardData) {
        return super.contains(billboardData);
    }

    /**
     * Any argument that is not a BillboardData, null included, gives false without searching, even
     * if the list holds a null.
     */
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof BillboardData) {
            return contains((BillboardData) obj);
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(BillboardData billboardData) {
        return super.indexOf(billboardData);
    }

    /**
     * Same rule as contains: an argument that is not a BillboardData, null included, gives -1.
     * lastIndexOf below works the same way.
     */
    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof BillboardData) {
            return indexOf((BillboardData) obj);
        }
        return -1;
    }

    public int lastIndexOf(BillboardData billboardData) {
        return super.lastIndexOf(billboardData);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof BillboardData) {
            return lastIndexOf((BillboardData) obj);
        }
        return -1;
    }

    @Override
    public final BillboardData remove(int i) {
        return removeAt(i);
    }

    public BillboardData removeAt(int i) {
        return super.remove(i);
    }

    public boolean remove(BillboardData billboardData) {
        return super.remove(billboardData);
    }

    /**
     * Returns false and leaves the list unchanged for any argument that is not a BillboardData.
     * remove(int) stays separate and removes by position through removeAt.
     */
    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof BillboardData) {
            return remove((BillboardData) obj);
        }
        return false;
    }

    /**
     * Routed through getSize, so whatever getSize returns is what size() reports.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
