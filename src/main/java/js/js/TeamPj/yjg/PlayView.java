/*
 * Runs a two-board bingo round between the user and a computer opponent on a SurfaceView. A
 * background thread redraws the title and both Player boards about every 30 ms. When either board
 * reports success, it draws the result text and clears m_Thread to end the round. A touch on the
 * user's board marks that number on both boards, then the computer picks a number and marks it the
 * same way. A tap after a round ends resets both boards and restarts the thread. m_sHolder is the
 * lock that keeps marking and drawing from interleaving.
 */
package js.js.TeamPj.yjg;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import js.js.TeamPj.R;

public class PlayView extends SurfaceView
        implements SurfaceHolder.Callback, Runnable {
    private Thread m_Thread = null;
    private boolean m_bRun = false;
    private SurfaceHolder m_sHolder = null;
    private GraphicUtil m_gUtil;

    private Bitmap[] m_arrBitmap = new Bitmap[2];
    /**
     * Index 0 is the user and index 1 the computer; their constructor flags decide which board
     * takes touches and whose numbers stay hidden.
     */
    private Player[] m_Player = new Player[2];
    /**
     * Counts half-turns; an even value lets the user tap. A full exchange adds 2, so parity
     * returns to even unless the round ended mid-exchange.
     */
    private int m_nPlaySeq = 0;

    public PlayView(Context context, String sPlayerNme) {
        super(context);
        m_sHolder = getHolder();
        m_sHolder.addCallback(this);
        m_gUtil = new GraphicUtil(m_sHolder);

        Resources r = getResources();
        m_arrBitmap[0] = BitmapFactory.decodeResource(r, R.drawable.background);

        // The user's grid starts at x 50 and the computer's at 380, each five 60-pixel cells wide,
        // so the two 300-pixel boards do not overlap.
        m_Player[0] = new Player(true, m_gUtil, 50, 80, 60);
        m_Player[0].setIcon(r.getDrawable(R.drawable.user));
        m_Player[0].setPlayerName(sPlayerNme);

        m_Player[1] = new Player(false, m_gUtil, 380, 80, 60);
        m_Player[1].setIcon(r.getDrawable(R.drawable.computer));
    }

    public void run() {
        while (m_bRun) {
            m_gUtil.lock();
            synchronized (m_sHolder) {
                displayBackGround();

                m_gUtil.setFontSize(30);
                m_gUtil.setColor(Color.rgb(222, 101, 33));
                // Drawn twice in two colours, offset by 2 pixels, to give the title a shadow; the
                // result text below uses the same pattern.
                m_gUtil.drawStringCenter("- BINGO GAME -", getWidth()/2+2, 32);
                m_gUtil.setColor(Color.rgb(173, 36, 33));
                m_gUtil.drawStringCenter("- BINGO GAME -", getWidth()/2, 30);

                // display also recounts completed lines, so isSucc reflects the board as drawn in
                // this frame.
                m_Player[0].display();
                m_Player[1].display();

                if (m_Player[0].isSucc() || m_Player[1].isSucc()) {
                    String strMsg = getGameMessage();

                    m_gUtil.setFontSize(55);
                    m_gUtil.setColor(Color.BLACK);
                    m_gUtil.drawStringCenter(strMsg, getWidth()/2+2, getHeight()/2+2);
                    m_gUtil.setColor(Color.rgb(45, 255, 255));
                    m_gUtil.drawStringCenter(strMsg, getWidth()/2, getHeight()/2);

                    // The frame is released here because the break skips the unlock further down;
                    // clearing m_Thread marks the round as over for onTouchEvent.
                    m_gUtil.unlock();
                    m_Thread = null;
                    break;
                }
            }

            m_gUtil.unlock();

            try {
                // Sets the redraw pace at roughly 33 frames per second.
                Thread.sleep(30);
            } catch (Exception e) {
            }
        }
    }

    /**
     * When both boards succeed in the same frame, more completed lines wins and equal counts give
     * a draw. Otherwise whichever board alone succeeded decides. The first branch message is the
     * user's win and the last the user's loss.
     */
    private String getGameMessage() {
        String strMessage = "";

        if (m_Player[0].isSucc() && m_Player[1].isSucc()) {
            if (m_Player[0].getMissionCnt() == m_Player[1].getMissionCnt()) {
                strMessage = "무승부입니다!";
            } else if (m_Player[0].getMissionCnt() > m_Player[1].getMissionCnt()) {
                strMessage = "이겼습니다 ^0^";
            } else {
                strMessage = "졌습니다 ㅠㅠ";
            }
        } else if (m_Player[0].isSucc()) {
            strMessage = "이겼습니다 ^0^";
        } else if (m_Player[1].isSucc()) {
            strMessage = "졌습니다 ㅠㅠ";
        }

        return strMessage;
    }

    private void displayBackGround() {
        m_gUtil.drawBitmap(m_arrBitmap[0], 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        int touchAction = event.getAction();


        if (touchAction == MotionEvent.ACTION_DOWN) {
            // A non-null m_Thread means a round is running; null means the last round has
            // finished, so this tap starts a new one.
            if (m_Thread != null) {
                if (m_nPlaySeq % 2 == 0) { // 내가 펼치는 경우에만...
                    // Returns 0 for a touch outside the user's grid or on a checked cell, which
                    // leaves the turn unchanged. Both boards are marked under the drawing
                    // thread's lock, so no frame sees one marked without the other.
                    int nSelNum;
                    synchronized (m_sHolder) {
                        nSelNum = m_Player[0].setCheckByPos(touchX, touchY);
                        if (nSelNum > 0) m_Player[1].setCheckByNumber(nSelNum);
                    }
                    if (nSelNum > 0) {
                        m_nPlaySeq++;

                        try {
                            // Blocks the touch-handling thread for 800 ms so the computer's answer
                            // appears after the user's mark has been drawn.
                            Thread.sleep(800);
                        } catch (Exception e) {
                        }

                        // isSucc is only refreshed by display on the drawing thread; the sleep
                        // above gives that thread time to redraw after the user's move.
                        if (!m_Player[0].isSucc() && !m_Player[1].isSucc()) {
                            synchronized (m_sHolder) {
                                nSelNum = m_Player[1].doAIPlay();
                                if (nSelNum > 0) m_Player[0].setCheckByNumber(nSelNum);
                            }
                            if (nSelNum > 0) {
                                try {
                                    Thread.sleep(100);
                                } catch (Exception e) {
                                }

                                // Returns without advancing m_nPlaySeq; the drawing thread will
                                // stop, and the next tap restarts the game.
                                if (m_Player[0].isSucc() || m_Player[1].isSucc()) {
                                    return true;
                                }
                            }

                            m_nPlaySeq++;
                        }
                    }
                }
            } else {
                // Both boards are reinitialised before startThread, so the first frame of the new
                // round shows fresh grids.
                m_nPlaySeq = 0;
                m_Player[0].init();
                m_Player[1].init();

                startThread();
            }
        }

        return true;
    }

    private void startThread() {
        // Guards against a second drawing thread when surfaceCreated and a restart tap both call
        // in.
        if (m_Thread == null) {
            m_bRun = true;
            m_Thread = new Thread(this);
            m_Thread.start();
        }
    }

    private void stopThread() {
        boolean retry = true;
        m_bRun = false;
        while (retry) {
            try {
                if (m_Thread != null) {
                    // Waits for the drawing loop to see m_bRun false and exit; an interrupt just
                    // repeats the join.
                    m_Thread.join();
                }
                retry = false;
            } catch (InterruptedException e) {
            }
        }
        m_Thread = null;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Drawing starts only once the surface exists, and surfaceDestroyed stops the loop so it
        // does not outlive it.
        startThread();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopThread();
    }
}
