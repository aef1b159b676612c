package js.js.TeamPj.yjg;

/**
 * One cell of a bingo board: its number and whether it is checked.
 */
public class Item {
    private int m_nNumber = 0;
    private boolean m_bCheck = false;

    public int getNumber() {
        return m_nNumber;
    }

    public void setNumber(int nNumber) {
        m_nNumber = nNumber;
    }

    public boolean isChecked() {
        return m_bCheck;
    }

    public void setCheck(boolean bCheck) {
        m_bCheck = bCheck;
    }
}
