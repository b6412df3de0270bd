package process;

/**
 * Both fields start as "", so an unresolved process prints as "lname:,pname:system_server".
 */
public final class ProcessInfo
{
    public String processName = "";

    public String appLabel = "";

    public final void setProcessName(String pName)
    {
        this.processName = pName;
    }

    public final void setAppLabel(String aLabel)
    {
        this.appLabel = aLabel;
    }

    @Override
    public final String toString()
    {
        return String.format("lname:%s,pname:%s", this.appLabel, this.processName);
    }
}
