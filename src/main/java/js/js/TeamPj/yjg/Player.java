/*
 * Holds one 5x5 bingo board, draws it and scores it. init fills the grid with a shuffled 1..25 so
 * each number appears once. Marks arrive either by touch position (user board only) or by number,
 * and doAIPlay picks the computer's next cell. display draws the grid through the shared
 * GraphicUtil and then calls checkGameMisssion, which counts completed columns, rows and diagonals
 * and sets success at five or more. Success is therefore only updated when the board is drawn.
 */
package js.js.TeamPj.yjg;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.Random;

public class Player {
    /**
     * True for the user's board, which accepts touches and shows every number; false hides
     * unchecked numbers and ignores touches.
     */
    private boolean m_bPlayer = true;
    private boolean m_bSucc = false;
    private int m_xPos = 0;
    private int m_yPos = 0;
    private int m_Size = 0;
    /**
     * Indexed [column][row]: the first index moves along x on screen and the second along y.
     */
    private Item[][] m_Items;
    private GraphicUtil m_gUtil;
    /**
     * Completed lines needed for success; doAIPlay also uses it as the grid size in its loops.
     */
    static final private int MISSION_COUNT = 5;
    /**
     * Scratch array for the shuffled numbers, consumed in order by init.
     */
    private int[] m_ArrNum = new int[25];
    private int m_nMissionCnt = 0;
    private String m_strPlayerName = "";
    private Drawable m_Icon = null;

    public Player(boolean bKind, GraphicUtil gUtil, int x, int y, int size) {
        m_bPlayer = bKind;
        m_gUtil = gUtil;
        m_xPos = x;
        m_yPos = y;
        m_Size = size;

        init();
    }

    public String getPlayerName() {
        return m_strPlayerName;
    }

    public void setPlayerName(String strPlayerName) {
        this.m_strPlayerName = strPlayerName;
    }

    public void setIcon(Drawable icon) {
        this.m_Icon = icon;
    }

    /**
     * Called from the constructor and again by PlayView for each new round; it builds a new grid,
     * so no old checks survive.
     */
    public void init() {
        m_bSucc = false;
        m_nMissionCnt = 0;

        shakeNumber();

        m_Items = new Item[5][5];
        int nNumIndex = 0;
        for (int x=0; x<5; x++) {
            for (int y=0; y<5; y++) {
                m_Items[x][y] = new Item();
                m_Items[x][y].setCheck(false);
                // Column-major fill: indexes 0..4 go down column 0, 5..9 down column 1, and so on.
                m_Items[x][y].setNumber(m_ArrNum[nNumIndex++]);
            }
        }
    }

    public void display() {
        if (m_Icon != null) {
            // A 32x32 icon sits 35 pixels above the grid's top edge, with the name drawn to its
            // right at x+35.
            m_Icon.setBounds(m_xPos, m_yPos-35, m_xPos+32, m_yPos-35+32);
            m_gUtil.drawIcon(m_Icon);
        }

        String strPlayerName = m_strPlayerName;
        if (strPlayerName.length() == 0) {
            strPlayerName = (m_bPlayer ? "User" : "빙고대마왕");
        }
        m_gUtil.setColor(Color.BLACK);
        m_gUtil.setFontSize(20);
        m_gUtil.drawStringLeft(strPlayerName, m_xPos+35, m_yPos-10);
        // Six lines each way (i = 0..5) frame five cells; with size 60 they span 300 pixels.
        for (int i=0; i<=5; i++) {
            m_gUtil.drawLine(m_xPos+m_Size*i, m_yPos, m_xPos+m_Size*i, m_yPos+m_Size*5);
            m_gUtil.drawLine(m_xPos, m_yPos+m_Size*i, m_xPos+m_Size*5, m_yPos+m_Size*i);
        }

        for (int x=0; x<5; x++) {
            for (int y = 0; y < 5; y++) {
                if (m_bPlayer == true || m_Items[x][y].isChecked() == true) {
                    m_gUtil.setColor(Color.GRAY);
                    // The number is centred horizontally in the cell and placed 70% of the way
                    // down.
                    m_gUtil.drawStringCenter("" + m_Items[x][y].getNumber(), m_xPos + m_Size * x + (int) (m_Size * 0.5),
                            m_yPos + m_Size * y + (int) (m_Size * 0.7));
                    m_gUtil.setColor(Color.BLUE);

                    if (m_Items[x][y].isChecked() == true) {
                        // Inset 3 pixels from the cell edges so the circle does not touch the grid
                        // lines.
                        m_gUtil.drawOval(m_xPos+m_Size*x+3, m_yPos+m_Size*y+3, m_xPos+(x+1)*m_Size-3, m_yPos+(y+1)*m_Size-3);
                    }
                }
            }
        }

        checkGameMisssion();
    }

    public boolean isSucc() {
        return m_bSucc;
    }

    public void checkGameMisssion() {
        // Recounted from zero on every call, so the count is not carried across frames; completed
        // lines are struck through in red.
        m_nMissionCnt = 0;
        m_gUtil.setColor(Color.RED);

        for (int x=0; x<5; x++) {
            int xCnt=0, yCnt=0;
            for (int y = 0; y < 5; y++) {
                if (m_Items[x][y].isChecked() == true) xCnt++;
                // One loop checks column x through [x][y] and row x through [y][x], so a single
                // pass covers all ten straight lines.
                if (m_Items[y][x].isChecked() == true) yCnt++;
            }
            if (xCnt == 5) {
                m_gUtil.drawLine(m_xPos + m_Size * x + m_Size / 2, m_yPos, m_xPos + m_Size * x + m_Size / 2, m_yPos + m_Size * 5);
                m_nMissionCnt++;
            }
            if (yCnt == 5) {
                m_gUtil.drawLine(m_xPos, m_yPos + m_Size * x + m_Size / 2, m_xPos + m_Size * 5, m_yPos + m_Size * x + m_Size / 2);
                m_nMissionCnt++;
            }
        }
        // Main diagonal, top-left to bottom-right; the next block checks the anti-diagonal, giving
        // at most 12 lines in total.
        if (m_Items[0][0].isChecked() == true && m_Items[1][1].isChecked() == true && m_Items[2][2].isChecked() == true &&
                m_Items[3][3].isChecked() == true && m_Items[4][4].isChecked() == true) {
            m_nMissionCnt++;
            m_gUtil.drawLine(m_xPos, m_yPos, m_xPos+m_Size*5, m_yPos+m_Size*5);
        }

        if (m_Items[0][4].isChecked() == true && m_Items[1][3].isChecked() == true && m_Items[2][2].isChecked() == true &&
                m_Items[3][1].isChecked() == true && m_Items[4][0].isChecked() == true) {
            m_nMissionCnt++;
            m_gUtil.drawLine(m_xPos+m_Size*5, m_yPos, m_xPos, m_yPos+m_Size*5);
        }

        // Once set, m_bSucc stays true until init runs.
        if (m_nMissionCnt >= MISSION_COUNT) {
            m_bSucc = true;
        }

        // Restores black so the caller's later drawing is not red.
        m_gUtil.setColor(Color.BLACK);
    }

    public int getMissionCnt() {
        return m_nMissionCnt;
    }

    public int setCheckByPos(int x, int y) {
        int nNumber = 0;
        // Bounds are half-open: x runs from m_xPos up to but not including m_xPos + 5*size.
        // Returns 0 for the computer board, for touches outside the grid and for already checked
        // cells.
        if (m_bPlayer == true && m_xPos <= x && m_yPos <= y && m_xPos+m_Size*5 > x && m_yPos+m_Size*5 > y) {
            // Integer division picks the cell; with m_xPos 50 and size 60, a touch at x 175 gives
            // (175-50)/60 = 2, the third column.
            int idx = (x-m_xPos) / m_Size;
            int idy = (y-m_yPos) / m_Size;

            if (m_Items[idx][idy].isChecked() == false) {
                m_Items[idx][idy].setCheck(true);
                nNumber = m_Items[idx][idy].getNumber();
            }
        }

        return nNumber;
    }

    /**
     * Numbers are unique per board, so stopping at the first match is enough; returns false only
     * for a number not on the board.
     */
    public boolean setCheckByNumber(int nNum) {
        for (int x=0; x<5; x++) {
            for (int y=0; y<5; y++) {
                if (m_Items[x][y].getNumber() == nNum) {
                    m_Items[x][y].setCheck(true);
                    return true;
                }
            }
        }

        return false;
    }

    private void shakeNumber() {
        for (int i=0; i<25; i++) {
            m_ArrNum[i] = i+1;
        }

        Random _ran = new Random();
        // 100 swaps of two random distinct positions; swapping keeps the array a permutation of
        // 1..25 whatever the draws.
        for (int i=0; i<100; i++) {
            int x = _ran.nextInt(25);
            int y = _ran.nextInt(25);
            if (x == y) continue;

            int tmp = m_ArrNum[x];
            m_ArrNum[x] = m_ArrNum[y];
            m_ArrNum[y] = tmp;
        }
    }

    /**
     * Scores every unchecked cell with CalPoint and keeps the first cell with the strictly highest
     * score; on a tie the earlier cell in column-major order wins. A cell scoring 0 is never
     * chosen, so 0 is returned and nothing is marked when every remaining cell scores 0 or none
     * remain.
     */
    public int doAIPlay() {
        int nMaxPoint = 0;
        int nSelNum = 0;

        for (int x=0; x<MISSION_COUNT; x++) {
            for (int y=0; y<MISSION_COUNT; y++) {
                if (m_Items[x][y].isChecked() == true) continue;

                int tmpPoint = CalPoint(x, y);
                if (tmpPoint > nMaxPoint) {
                    nMaxPoint = tmpPoint;
                    nSelNum = m_Items[x][y].getNumber();
                }
            }
        }

        if (nSelNum > 0) {
            setCheckByNumber(nSelNum);
        }

        return nSelNum;
    }

    /**
     * Starts from GetAddPoint, then walks outwards left, right, up and down, then both ways along
     * whichever diagonal the cell lies on. nCalPoint is a running count of checked cells met
     * across all walks; after each walk it is added to the total, plus its square when above 1.
     * Example: cell (0,0) with only (1,0) checked scores 2 + 0 + 1 + 1 + 1 + 1 + 1 = 7.
     */
    private int CalPoint(int x, int y){
        int nCalPoint = 0;
        int nTotCnt = GetAddPoint(x, y);

        int nX = x;
        int nY = y;

        while (nX > 0) {
            nX--;
            if (m_Items[nX][nY].isChecked() == true)
                nCalPoint++;
        }
        nTotCnt += nCalPoint;
        if (nCalPoint > 1)
            nTotCnt += nCalPoint * nCalPoint;

        nX = x;
        nY = y;
        while (nX < 4) {
            nX++;
            if (m_Items[nX][nY].isChecked() == true)
                nCalPoint++;
        }
        nTotCnt += nCalPoint;
        if (nCalPoint > 1)
            nTotCnt += nCalPoint * nCalPoint;

        nX = x;
        nY = y;
        while (nY > 0) {
            nY--;
            if (m_Items[nX][nY].isChecked() == true)
                nCalPoint++;
        }
        nTotCnt += nCalPoint;
        if (nCalPoint > 1)
            nTotCnt += nCalPoint * nCalPoint;

        nX = x;
        nY = y;
        while (nY < 4) {
            nY++;
            if (m_Items[nX][nY].isChecked() == true)
                nCalPoint++;
        }
        nTotCnt += nCalPoint;
        if (nCalPoint > 1)
            nTotCnt += nCalPoint * nCalPoint;

        // x == y puts the cell on the main diagonal; x + y == 4 below puts it on the
        // anti-diagonal, and the centre (2,2) lies on both.
        if (x == y) {
            nX = x;
            nY = y;

            while (nX > 0) {
                nX--;
                nY--;
                if (m_Items[nX][nY].isChecked() == true)
                    nCalPoint++;
            }

            nX = x;
            nY = y;
            while (nX < 4) {
                nX++;
                nY++;
                if (m_Items[nX][nY].isChecked() == true)
                    nCalPoint++;
            }
        }
        // This addition runs whether or not the cell is on the diagonal, so off-diagonal cells add
        // the unchanged running count again.
        nTotCnt += nCalPoint;
        if (nCalPoint > 1)
            nTotCnt += nCalPoint * nCalPoint;

        if (x + y == 4) {
            nX = x;
            nY = y;

            while (nX < 4) {
                nX++;
                nY--;
                if (m_Items[nX][nY].isChecked() == true)
                    nCalPoint++;
            }
            nX = x;
            nY = y;

            while (nX > 0) {
                nX--;
                nY++;
                if (m_Items[nX][nY].isChecked() == true)
                    nCalPoint++;
            }
        }
        nTotCnt += nCalPoint;
        if (nCalPoint > 1)
            nTotCnt += nCalPoint * nCalPoint;

        return nTotCnt;
    }

    // Base bonus by position: center 10, corners 2, inner diagonal cells 1
    private int GetAddPoint(int x, int y) {
        int nAddPoint = 0;

        if (x == 2 && y == 2) {
            nAddPoint = 10;
        } else if ((x == 0 && y == 0) || (x == 0 && y == 4) || (x == 4 && y == 0) || (x == 4 && y == 4)) {
            nAddPoint = 2;
        } else if ((x == 1 && y == 1) || (x == 1 && y == 3) || (x == 3 && y == 1) || (x == 3 && y == 3)) {
            nAddPoint = 1;
        }

        return nAddPoint;
    }
}
